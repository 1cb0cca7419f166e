// Stand-in for the Facebook LoginButton: a click opens the local FacebookActivity for a result.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

public class LoginButton extends Button {
    public LoginButton(Context context) {
        super(context);
        setOnClickListener(v -> ((Activity) getContext()).startActivityForResult(
                new Intent(getContext(), FacebookActivity.class), CallbackManager.Impl.LOGIN_REQUEST_CODE));
    }

    /**
     * Permissions are ignored here, unlike the SDK button, which requests them at login.
     */
    public void setPermissions(String... permissions) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Impl) callbackManager).callback = callback;
    }
}
