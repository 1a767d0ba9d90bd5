package com.brimero.brimero.ui.activity;

import com.brimero.brimero.manager.UiUpdateSender;

class GoToDdDescRunnable
implements Runnable {
    final PaySucceedActivity activity;

    GoToDdDescRunnable(PaySucceedActivity psa) {
        activity = psa;
    }

    /**
     * Sends UI update 24 with the activity as context.
     */
    public void run() {
        UiUpdateSender.sendUpdate(activity, 24);
    }
}
