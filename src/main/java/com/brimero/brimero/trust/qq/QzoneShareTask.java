/*
 * Runs the Qzone share on the thread that QqLoginShareHelper.shareToQzone starts, using the
 * owner's Tencent instance, context and logging listener.
 */
package com.brimero.brimero.trust.qq;

import android.app.Activity;
import android.os.Bundle;

class QzoneShareTask implements Runnable {
	final QqLoginShareHelper owner;
	final Bundle bundle;

	QzoneShareTask(QqLoginShareHelper owner, Bundle param) {
		this.owner = owner;
		this.bundle = param;

	}

	@Override
	public void run() {
		owner.tencent.shareToQzone((Activity) owner.context, bundle, owner.listener);
	}

}
