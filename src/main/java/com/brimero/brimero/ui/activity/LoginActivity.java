/*
 * Signs the user in either with account and password or through QQ, Weibo or WeChat authorization,
 * each path ending in one POST whose callback also receives the request parameter map. The three
 * trust logins post to the same parse endpoint and differ only in their ltype value and token
 * fields. handleLoginResult turns a reply into either a finished login or a hand-off to
 * JointLoginSelectActivity, which carries the map on for binding or registration. WeChat
 * authorization results arrive through handleUpdate as action 7, and action 4 closes this screen
 * when another screen is on top.
 */
package com.brimero.brimero.ui.activity;

import com.brimero.brimero.R;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.litesuits.android.log.Log;
import com.tencent.tauth.Tencent;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.LoginResult;
import com.brimero.brimero.http.resultmodel.WxLoginResult;
import com.brimero.brimero.trust.qq.QqLoginListener;
import com.brimero.brimero.trust.qq.QqLoginShareHelper;
import com.brimero.brimero.trust.weibo.WeiboShareHelper;
import com.brimero.brimero.trust.wechat.WechatHelper;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.util.DialogUtils;

import java.util.LinkedHashMap;

public class LoginActivity extends BaseActivity {

    private EditText usernameInput;

    private EditText passwordInput;

    private QqLoginShareHelper qqLoginHelper;

    private QqLoginListener qqListener;

    private WeiboShareHelper weiboLoginHelper;

    private WechatHelper weixinLoginHelper;

    public void onRegisterClick(View view) {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    final void handleLoginResult(LoginResult loginResult,
                                 LinkedHashMap<String, String> loginParams, int jointLoginType) {
        // Only codes 200 and 50001 are acted on. Any other code, and a 200 reply without user
        // data, leaves the screen unchanged.
        if (loginResult.code == 200) {
            LoginResult.UserInfo userInfo = loginResult.data;
            if (userInfo != null) {
                // A login started from a purchase also emits action 23, ahead of the general
                // action 4.
                boolean isBuyPdLogin = getIntent().getBooleanExtra("is_buy_pd_login", false);
                if (isBuyPdLogin) {
                    UiUpdateSender.sendUpdate(LoginActivity.this, 23);
                }
                UiUpdateSender.sendUpdate(this, 4);
                UserSession.getInstance(LoginActivity.this).setUser(userInfo);
                DialogUtils.showToast(this, getString(R.string.login_succeed));
                // Finishing here sets isFinishing, which the action 4 handler checks so it does
                // not finish this screen a second time.
                finish();
            }
        } else if (loginResult.code == 50001) {
            // the trust login is not yet bound to an account
            Intent jointLogin = new Intent(this, JointLoginSelectActivity.class);
            // The origin value, the original request map and the login type are passed so
            // JointLoginSelectActivity can forward them to the binding or registration screen.
            jointLogin.putExtra(JointLoginActivity.ACTIVITY_FROM_KEY, getIntent().getStringExtra("activity_form"));
            jointLogin.putExtra(
                    JointLoginSelectActivity.loginParamsExtra,
                    loginParams);
            jointLogin.putExtra(
                    JointLoginSelectActivity.loginTypeExtra,
                    jointLoginType);
            startActivity(jointLogin);
        }
    }

    private void loginWithPassword(String account, String pwd) {
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<String, String>();
        paramsMap.put("username", account);
        paramsMap.put("password", pwd);
        // The callback gets the parameter map and the raw account and password as well as this
        // activity.
        HttpRequestManager.getInstance(this).post("https://www.shop.example/index.php/apprestful/user/login", paramsMap, new PasswordLoginCallback(this, this, paramsMap, account, pwd));
    }

    final void loginWithWeibo( String weiboUid,
                              String weiboToken, String refreshToken,
                              String expiresIn) {
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<String, String>();
        paramsMap.put("ltype", "weibo");
        paramsMap.put("uid", weiboUid);
        paramsMap.put("access_token", weiboToken);
        paramsMap.put("refresh_token", refreshToken);
        paramsMap.put("expires_in", expiresIn);
        // remind is always sent as an empty value for Weibo.
        paramsMap.put("remind", "");
        HttpRequestManager.getInstance(this).post("https://www.shop.example/index.php/apprestful/trust/parse", paramsMap, new WeiboParseCallback(this, this, paramsMap));
    }

    public void onWBLoginClick(View view) {
        // Creating a Weibo helper drops any QQ helper, and onQQLoginClick does the reverse. After
        // either click at most one of the two is set, and onActivityResult forwards results to
        // that one only.
        if (weiboLoginHelper == null) {
            qqLoginHelper = null;
            weiboLoginHelper = new WeiboShareHelper(this);
        }
        weiboLoginHelper.authorize(new WeiboLoginListener(this, weiboLoginHelper));
    }

    final void loginWithQq (String uid, String qqToken, String openId,
                           String expiresIn, String loginCost) {
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<String, String>();
        paramsMap.put("ltype", "qq");
        // For QQ, the uid argument is sent as pfkey.
        paramsMap.put("pfkey", uid);
        paramsMap.put("access_token", qqToken);
        paramsMap.put("openid", openId);
        paramsMap.put("expires_in", expiresIn);
        paramsMap.put("login_cost", loginCost);
        HttpRequestManager.getInstance(this).post("https://www.shop.example/index.php/apprestful/trust/parse", paramsMap, new QqParseCallback(this, this, paramsMap));
    }

    private void loginWithWeixin(String weixinType, String weixinToken,
                                 String weixinNo, String expiresIn,
                                 String refreshToken, String unionId) {
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<String, String>();
        paramsMap.put("ltype", "weixin");
        paramsMap.put("scope", weixinType);
        paramsMap.put("access_token", weixinToken);
        paramsMap.put("openid", weixinNo);
        paramsMap.put("expires_in", expiresIn);
        paramsMap.put("refresh_token", refreshToken);
        paramsMap.put("unionid", unionId);
        HttpRequestManager.getInstance(this).post("https://www.shop.example/index.php/apprestful/trust/parse", paramsMap, new WeixinParseCallback(this, this, paramsMap));
        }

    public void onQQLoginClick(View view) {
        if (qqLoginHelper == null) {
            weiboLoginHelper = null;
            qqLoginHelper = new QqLoginShareHelper(this);
        }
        if (qqListener == null) {
            // The listener is made once and kept, so later QQ logins reuse it.
            qqListener = new QqLoginAdapter(this, qqLoginHelper);
        }
        qqLoginHelper.login(qqListener);
    }

    public void onWxLoginClick(View view) {
        if (weixinLoginHelper == null) {
            weixinLoginHelper = new WechatHelper(this);
        }
        // The authorization reply is not handled here; handleUpdate receives it as action 7.
        weixinLoginHelper.sendAuthRequest();
    }

    public void onForgetPwdClick(View view) {
        startActivity(new Intent(this, PwdForgetActivity.class));
    }

    public void onLoginClick(View view) {
        String account = usernameInput.getText().toString();
        String password = passwordInput.getText().toString();
        // Empty fields only show a toast. The account is saved to the session before the request,
        // so findViews pre-fills it next time even if the login fails.
        if (account.isEmpty() || password.isEmpty()) {
            DialogUtils.showToast(this, getResources().getString(R.string.fill_acctoun_pwd));
        } else {
            UserSession.getInstance(this).setAccount(account);
            loginWithPassword(account, password);
        }
    }

    @Override
    protected void initData() {
        setTitleText(getResources().getString(R.string.login));
    }

    @Override
    protected void handleUpdate(int action, Intent data) {
        super.handleUpdate(action, data);
        if (action == 7) {
            // Action 7 carries the WeChat authorization result, whose fields map one to one onto
            // loginWithWeixin's arguments.
            WxLoginResult weixinResult = (WxLoginResult) UiUpdateSender.readUpdateData(data);
            loginWithWeixin(weixinResult.scope, weixinResult.access_token, weixinResult.openid
                    , weixinResult.expires_in, weixinResult.refresh_token, weixinResult.unionid);
        } else if (action == 4) {
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // getRunningTasks(1) returns the most recent task. This screen finishes only if that
            // task's top activity is some other screen and it is not already finishing. For
            // example, a login completed from a screen opened on top of this one closes this one
            // underneath it.
            ActivityManager.RunningTaskInfo runningTaskInfo = activityManager.getRunningTasks(1).get(0);
            String topActivity = runningTaskInfo.topActivity.getClassName();
            if (!topActivity.equals(LoginActivity.class.getName()) && !isFinishing()) {
                finish();
            }
        }
    }

    @Override
    protected void findViews() {
        super.findViews();
        usernameInput = (EditText) findViewById(R.id.username_input);
        passwordInput = (EditText) findViewById(R.id.password_input);

        // The last account stored by onLoginClick is pre-filled into the username field.
        Log.d("account", UserSession.getInstance(this).getAccount());
        usernameInput.setText(UserSession.getInstance(this).getAccount());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the QQ helper only while it is the active one. Tencent.handleResultData is
        // also called, but only for request code 10100 together with result code 10101.
        if (qqLoginHelper != null) {
            qqLoginHelper.onActivityResult(requestCode, resultCode, data, qqListener);
            if (requestCode == 10100) {
            if (resultCode == 10101) {
                Tencent.handleResultData(data, qqListener);
            }
            }
        }
        if (weiboLoginHelper != null) {
            weiboLoginHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

}
