/*
 * Wraps one private shared-preferences file holding the logged-in user's uuid, login account and
 * avatar URL, plus a store code, a separate account value, the previous app version name and
 * per-key boolean flags. Every getter has a default, "" for strings and false for flags, and every
 * setter commits synchronously, so the value is on disk when the call returns. UserSession
 * combines these values into the current session.
 */
package com.brimero.brimero.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.brimero.brimero.http.resultmodel.LoginResult;
import com.brimero.brimero.http.resultmodel.LoginResult.UserInfo;

/**
 * 用户信息存取
 *  
 */
public class UserInfoStore {
	private SharedPreferences preferences;
	/**
	 * Name of the preferences file; renaming it leaves every previously saved value unreachable.
	 */
	private final String prefsName = "share_pre_userinfo";
	private final String uuidKey = "user_info_uuid";
	private final String oldVersionKey = "old_app_version_name";
	/**
	 * There are two account keys: saveUserInfo writes this one from the login result, while
	 * accountKey is written only by setAccount, and that is the key getAccount reads.
	 */
	private final String loginAccountKey = "user_info_account";
	private final String photoUrlKey = "user_info_photo_url";
	private final String accountKey = "account";//用户账号
	
	private final String storeKey = "store";//门店编号
	private final String domainTypeKey = "dmain_type";

	public UserInfoStore(Context context) {
		preferences = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);

	}
	
	public String getOldVersionName(){
		return preferences.getString(oldVersionKey, "");
	}
	
	public void saveUserInfo(LoginResult.UserInfo user){
		preferences.edit().putString(uuidKey, user.uuid).commit();
		preferences.edit().putString(loginAccountKey, user.login_account).commit();
		preferences.edit().putString(photoUrlKey, user.avatar).commit();
	}
	
	public void setOldVersionName(String name){
		preferences.edit().putString(oldVersionKey, name).commit();
	}
	
	/**
	 * Builds a new UserInfo on each call from the stored values, so keys that were never set give
	 * empty strings.
	 */
	public UserInfo loadUserInfo(){
		UserInfo user = new UserInfo();
		user.uuid = preferences.getString(uuidKey, "");
		user.login_account = preferences.getString(loginAccountKey, "");
		user.avatar = preferences.getString(photoUrlKey, "");
		return user;
	}
	
	public void setStore(String storecode){
		preferences.edit().putString(storeKey, storecode).commit();
	}

	public String getStore(){
		 return preferences.getString(storeKey, "");
	}
	
	public void setFlag(String key){
		preferences.edit().putBoolean(key, true).commit();
	}
	
	/**
	 * Blanks only the uuid; the account and avatar stay stored.
	 */
	public void clearUuid(){
		preferences.edit().putString(uuidKey,"").commit();
	}
	
	/**
	 * Writes false instead of removing the key, so getFlag reads false both after a clear and for
	 * keys that were never set.
	 */
	public void clearFlag(String key){
		preferences.edit().putBoolean(key, false).commit();
	}
	
	public String getAccount(){
		return preferences.getString(accountKey, "");
	}

	public boolean getFlag(String key){
		return preferences.getBoolean(key, false);
	}

	public void setPhotoUrl(String url){
		preferences.edit().putString(photoUrlKey, url).commit();
	}
	
	public void setAccount(String account){
		preferences.edit().putString(accountKey, account).commit();
	}
}
