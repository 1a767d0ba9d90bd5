/*
 * Keeps one process-wide session that caches the last logged-in user and passes most reads and
 * writes on to a UserInfoStore backed by shared preferences. getUser loads the stored user lazily
 * on first access, and getUuid, isLoggedIn and ensureLoggedIn all build on it, with an empty uuid
 * meaning logged out. The session also owns the MemberManager used for member data, created from
 * the same context.
 */
package com.brimero.brimero.app;

import android.content.Context;
import android.content.Intent;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.LoginResult;
import com.brimero.brimero.manager.MemberManager;
import com.brimero.brimero.manager.UserInfoStore;
import com.brimero.brimero.ui.activity.LoginActivity;
import com.brimero.brimero.util.DialogUtils;

/**
 * 我的会话，直接保存最后一个登陆用户的信息
 * 
 */
public class UserSession {

	private UserInfoStore userStore;
	private LoginResult.UserInfo user;
	private static UserSession instance;
	private UserSession(Context context) {
		userStore = new UserInfoStore(context);
		memberManager = new MemberManager(context);
	}

	/**
	 * Builds the instance from the first context passed in; later calls return that instance and
	 * ignore their own context argument.
	 */
	public static UserSession getInstance(Context context) {
		if (instance == null) {
			synchronized (UserSession.class) {
				instance = new UserSession(context);
			}
		}
		return instance;
	}

	private MemberManager memberManager;
	
	public MemberManager getMemberManager(){
		return memberManager;
	}
	
	/**
	 * Replaces the cached user and persists its uuid, login account and avatar, so a getUser after
	 * a process restart sees the same values.
	 */
	public void setUser(LoginResult.UserInfo user) {
		this.user = user;
		userStore.saveUserInfo(user);
	}

	public void setOldAppVersionName(String name){
		userStore.setOldVersionName(name);
	}
	/**
	 * A null cache is filled from the store, which falls back to empty strings for missing keys,
	 * so a device that never logged in gets a user whose uuid is "" rather than a null user.
	 */
	public LoginResult.UserInfo getUser() {
		if (user == null) {
			this.user = userStore.loadUserInfo();
		}
		return user;
	}

	/**
	 * 使能新页面提醒页面 页面的key不存在不提醒
	 * 
	 * @param key
	 */
	public void enableAlarm(String key) {
		// Each key gets its own boolean flag under a shared prefix; a key that was never enabled
		// reads as false in isAlarmEnabled.
		userStore.setFlag("com.brimero.action.notify.alarm" + key);
	}
	
	
	
	/**
	 * When logged out, opens the login screen with the caller's class name in the "activity_form"
	 * extra, shows a toast and returns false so the caller can stop its own work.
	 */
	public boolean ensureLoggedIn(Context context){
		if (isLoggedIn()==false){
			Intent intent = new Intent(context,LoginActivity.class);
			intent.putExtra("activity_form", context.getClass().getName());
			context.startActivity(intent);
			DialogUtils.showToast(context, context.getString(R.string.login_msg1));
			return false;
		}
		return true;
	}
	
	public String getUuid(){
		user = this.getUser();
		return user.uuid;
	}
	
	public void disableAlarm(String key) {
		userStore.clearFlag("com.brimero.action.notify.alarm" + key);

	}

	public Boolean isAlarmEnabled(String key) {
		return userStore.getFlag("com.brimero.action.notify.alarm" + key);

	}

	public boolean isLoggedIn() {
		return !this.getUuid().equals("");
	}

	/**
	 * Blanks the uuid both in memory and in the store but leaves the account and avatar, which is
	 * enough for isLoggedIn to report false.
	 */
	public void logout() {
		user.uuid = "";
		userStore.clearUuid();
	}
	
	public void setStore(String store){
		userStore.setStore(store);
	}
	
	public String getOldAppVersionName(){
		return userStore.getOldVersionName();
	}

	public void setAvatar(String url){
		user = this.getUser();
		user.avatar = url;
		userStore.setPhotoUrl(url);
	}
	public String getStore(){
		return userStore.getStore();
	}
	
	public void setAccount(String account){
		userStore.setAccount(account);
	}
	
	public String getAccount(){
		return userStore.getAccount();
	}
}
