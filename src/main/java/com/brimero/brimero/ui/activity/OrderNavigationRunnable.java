/*
 * Delayed task that sends update code 24 with the activity held by its PayClickListener owner.
 */
package com.brimero.brimero.ui.activity;

import com.brimero.brimero.manager.UiUpdateSender;

class OrderNavigationRunnable implements Runnable{
	final PayClickListener owner;
	OrderNavigationRunnable(PayClickListener owner){
		this.owner=owner;
	}
	@Override
	public void run() {
		UiUpdateSender.sendUpdate(owner.activity, 24);
	}
}
