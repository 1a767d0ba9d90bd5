/*
 * Broadcasts an "update_ui_action" intent that carries an integer selector and an optional
 * serializable payload, and lets receivers read the payload back. The payload is placed in a
 * Bundle under "update_ui_bundle_key", so receivers should call readUpdateData only for intents
 * that were sent with non-null data, because the bundle is absent otherwise.
 */
package com.brimero.brimero.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

public class UiUpdateSender {

	public static void sendUpdate(Context context, int updateCount){
		sendUpdateWithData(context,updateCount,null);
	}
	
	public static void sendUpdateWithData(Context context, int updateCount,Serializable data) {
		Intent updateIntent = new Intent();
		updateIntent.setAction("update_ui_action");
		updateIntent.putExtra("update_ui_which_key", updateCount);
		if (data != null) {

			Bundle bundle = new Bundle();
			bundle.putSerializable("update_ui_which_key", data);
			updateIntent
					.putExtra("update_ui_bundle_key", bundle);
		}
		context.sendBroadcast(updateIntent);
	}


	public  static Serializable readUpdateData(Intent intent){
		Bundle bundle = intent.getBundleExtra("update_ui_bundle_key");
		return bundle.getSerializable("update_ui_which_key");
	}
}
