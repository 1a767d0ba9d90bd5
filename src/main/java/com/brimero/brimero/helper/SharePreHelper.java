package com.brimero.brimero.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.brimero.brimero.http.resultmodel.LoginResult;

public class SharePreHelper {

	private final String SHARE_PRE_USERINFO = "share_pre_userinfo";
	private final String OLD_APP_VERSION_NAME = "old_app_version_name";
	private final String USERINFO_UUID = "uuid";
	private final String USERINFO_ACCOUNT = "account";
	private final String USERINFO_PHOTO_URL = "photo_url";
	private SharedPreferences mSharedPreferences;

	private Context mContext;

	public SharePreHelper(Context context) {
		mSharedPreferences = context.getSharedPreferences(SHARE_PRE_USERINFO,
				Context.MODE_PRIVATE);
	}

	public String getOldAppVersionName() {
		return mSharedPreferences.getString(OLD_APP_VERSION_NAME, "");
	}

	public void setAppVersionName(String verSionName) {
		mSharedPreferences.edit().putString(OLD_APP_VERSION_NAME, verSionName)
				.commit();
	}

	public void updateUserInfo(LoginResult.UserInfo userInfo) {
		mSharedPreferences.edit().putString(USERINFO_UUID, userInfo.uuid)
				.commit();
		mSharedPreferences.edit()
				.putString(USERINFO_ACCOUNT, userInfo.login_account).commit();
		mSharedPreferences.edit().putString(USERINFO_PHOTO_URL, userInfo.avatar)
				.commit();
	}

	public LoginResult.UserInfo getUserInfoFrSp() {
		LoginResult.UserInfo userInfo = new LoginResult.UserInfo();
		userInfo.uuid = mSharedPreferences.getString(USERINFO_UUID, "");
		userInfo.login_account = mSharedPreferences.getString(USERINFO_ACCOUNT,
				"");
		userInfo.avatar = mSharedPreferences
				.getString(USERINFO_PHOTO_URL, "");
		return userInfo;
	}

	public void clearUUid() {
		mSharedPreferences.edit().putString(USERINFO_UUID, "").commit();
	}

	public void setAlarmTag(String tag) {
		mSharedPreferences.edit().putBoolean(tag, true).commit();
	}

	public void delAlarmTag(String tag) {
		mSharedPreferences.edit().putBoolean(tag, false).commit();
	}

	public boolean getAlarmTag(String tag) {
		return mSharedPreferences.getBoolean(tag, false);
	}

}
