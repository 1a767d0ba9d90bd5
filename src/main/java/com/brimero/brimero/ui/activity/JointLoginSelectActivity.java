/*
 * Lets a user whose third-party login has no bound account choose between binding an existing
 * account and registering a new one. The origin value, the trust-login request parameters and the
 * login type that LoginActivity puts on the launching intent are copied onto whichever screen is
 * picked. This screen closes itself when action 4 arrives, which LoginActivity broadcasts after a
 * successful login.
 */
package com.brimero.brimero.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.util.DialogUtils;

public class JointLoginSelectActivity extends BaseActivity {

    /**
     * Key for the int login type; both click handlers read it with a default of 0 when the extra
     * is absent.
     */
    public static String loginTypeExtra = "trust_login_type";

    public static String loginParamsExtra = "trust_login_parms";

    private Dialog exitDialog;

    public void OnJointNowClick(View view) {
        Intent intent = new Intent(JointLoginSelectActivity.this,
                JointLoginActivity.class);
        // Each extra is read again from this activity's own intent, so a missing one is passed on
        // as null, or as 0 for the type, rather than failing.
        intent.putExtra(JointLoginActivity.ACTIVITY_FROM_KEY,
                getIntent().getStringExtra(JointLoginActivity.ACTIVITY_FROM_KEY));

        intent.putExtra(loginParamsExtra,
                getIntent().getSerializableExtra(loginParamsExtra));
        intent.putExtra(JointLoginActivity.TRUST_LOGIN_TYPE_KEY,
                getIntent().getIntExtra(loginTypeExtra, 0));
        startActivity(intent);
    }

    public void OnRegisterClick(View view) {
        Intent intent = new Intent(JointLoginSelectActivity.this,
                RegisterActivity.class);
        intent.putExtra(JointLoginActivity.ACTIVITY_FROM_KEY,
                getIntent().getStringExtra(JointLoginActivity.ACTIVITY_FROM_KEY));
        // Registration is also told it was opened from here, separately from the original origin
        // value forwarded above.
        intent.putExtra(RegisterActivity.activityFromExtra, JointLoginSelectActivity.class.getName());

        intent.putExtra(loginParamsExtra,
                getIntent().getSerializableExtra(loginParamsExtra));
        intent.putExtra(RegisterActivity.trustLoginTypeExtra,
                getIntent().getIntExtra(loginTypeExtra, 0));

        startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        setTitleText(getString(R.string.joint_login));
    }

    @Override
    protected void handleUpdate(int action, Intent data) {
        super.handleUpdate(action, data);
        // Action 4 is sent on a successful login, so this screen leaves the back stack once
        // binding or registering has signed the user in.
        if (action == 4) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog is built once and reused. super.onBackPressed is not called here, so whether
        // the screen closes is left to JointLoginSelectClickListener.
        if(exitDialog == null){
            exitDialog = DialogUtils.showMessageDialog(this,
                    new JointLoginSelectClickListener(this),
                    "您确定要放弃绑定账号吗？");
        }
        exitDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jointlogin_select);
    }
}
