/*
 * The launch screen collects a mobile number and password, adds the device id, model, brand and an
 * android source tag, and hands the form to LoginService together with the remember checkbox
 * state. The outcome comes back through showStatus, which this activity implements as a LoginView:
 * SUCCESS opens the home screen, and any other status shows the message.
 */
package com.clarepaymoney.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.clarepaymoney.R;

import java.util.HashMap;
import java.util.Map;

import app.config.AppConstants;
import app.home.HomeActivity;
import app.listener.LoginView;
import app.login.LoginService;
import app.session.AppSession;

/** The launcher: logs in with a mobile number and password and opens the home screen. */
public class LoginActivity extends Activity implements View.OnClickListener, LoginView {
    public EditText mobile;
    public EditText password;
    public CheckBox remember;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mobile = findViewById(R.id.mobile);
        password = findViewById(R.id.password);
        remember = findViewById(R.id.remember);
        findViewById(R.id.login).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The field text and device details are read on each tap, so edits made after a failed
        // attempt are sent.
        AppSession session = new AppSession(this);
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.KEY_MOBILE, mobile.getText().toString());
        params.put(AppConstants.KEY_PASSWORD, password.getText().toString());
        params.put(AppConstants.KEY_DEVICE_ID, session.getDeviceId());
        params.put(AppConstants.KEY_DEVICE_MODEL, session.getDeviceModel());
        params.put(AppConstants.KEY_DEVICE_BRAND, session.getDeviceBrand());
        params.put(AppConstants.KEY_SOURCE, AppConstants.SOURCE_ANDROID);
        // The mobile number goes both into params and in as its own argument.
        LoginService.getInstance(this).loginAction(this, mobile.getText().toString(), "0", remember.isChecked(),
                AppConstants.LOGIN_URL, params);
    }

    @Override
    public void showStatus(String status, String message) {
        if (status.equals("SUCCESS")) {
            startActivity(new Intent(this, HomeActivity.class));
            // Finishing removes the login screen from the back stack, so Back from the home screen
            // does not return here.
            finish();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }
}
