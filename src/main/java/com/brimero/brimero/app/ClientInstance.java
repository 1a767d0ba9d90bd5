package com.brimero.brimero.app;

import android.content.Context;
import android.content.Intent;

import com.brimero.brimero.R;
import com.brimero.brimero.helper.SharePreHelper;
import com.brimero.brimero.helper.UnreadHelper;
import com.brimero.brimero.http.resultmodel.LoginResult;
import com.brimero.brimero.ui.activity.LoginActivity;
import com.brimero.brimero.util.DialogUtils;

public class ClientInstance {
	private static ClientInstance mClientInstance;
	private SharePreHelper mSharePreHelper;
	private LoginResult.UserInfo mUserInfo;
	private UnreadHelper mUnreadHelper;

	public static ClientInstance getInstance(Context mContext) {
		if (mClientInstance == null) {
			synchronized (ClientInstance.class) {
				mClientInstance = new ClientInstance(mContext);
			}
		}
		return mClientInstance;
	}

	private ClientInstance(Context mContext) {
		mSharePreHelper = new SharePreHelper(mContext);
		mUnreadHelper = new UnreadHelper(mContext);
	}

	public UnreadHelper getUnreadHelper() {
		return mUnreadHelper;
	}

	public LoginResult.UserInfo getmUserInfo() {
		if (mUserInfo == null) {
			mUserInfo = mSharePreHelper.getUserInfoFrSp();
		}
		return mUserInfo;
	}
	public String getUUid(){
		mUserInfo = getmUserInfo();
		return mUserInfo.uuid;
	}
	public boolean isLogined(){
		return !(getUUid().equals(""));
	}
	public boolean checkLogined(Context context){
		if(!isLogined()){
			Intent intent = new Intent(context,LoginActivity.class);
			context.startActivity(intent);
			DialogUtils.showToast(context, context.getString(R.string.unlogin));
			return false;
		}
		return true;
	}
	public void updateUerInfo(LoginResult.UserInfo userinfo) {
		mUserInfo = userinfo;
		mSharePreHelper.updateUserInfo(userinfo);
	}

	public void loginOut() {
		mUserInfo.uuid = "";
		mSharePreHelper.clearUUid();
	}

	public String getOldAppVerSionName() {
		return mSharePreHelper.getOldAppVersionName();
	}

	public void setAppVersionName(String verSionName) {
		mSharePreHelper.setAppVersionName(verSionName);
	}
	public void setAlarmTag(String tag) {
		mSharePreHelper.setAlarmTag("com.brimero.action.notify.alarm" + tag);
	}

	public void delAlarmTag(String tag) {
		mSharePreHelper.delAlarmTag("com.brimero.action.notify.alarm" + tag);
	}

	public Boolean getAlarmTag(String tag) {
		return mSharePreHelper.getAlarmTag("com.brimero.action.notify.alarm" + tag);
	}
}
