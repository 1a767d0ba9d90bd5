package com.brimero.brimero.ui.activity;

import android.media.MediaPlayer;

/**
 * Rewinds the MediaPlayer to position 0 whenever it finishes, so the next start plays the sound
 * from the beginning.
 */
class BeepCompletionListener implements MediaPlayer.OnCompletionListener{

	final ScanCaptureActivity activity;

	BeepCompletionListener(ScanCaptureActivity scanCaptureActivity) {
		this.activity=scanCaptureActivity;
	}
	
	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}
}
