// Stand-in for the Facebook callback manager: turns FacebookActivity's result into the login callback.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        public static CallbackManager create() {
            return new Impl();
        }
    }

    final class Impl implements CallbackManager {
        public static final int LOGIN_REQUEST_CODE = 0xface;
        public FacebookCallback<LoginResult> callback;

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != LOGIN_REQUEST_CODE || callback == null) return false;
            String email = data == null ? null : data.getStringExtra(FacebookActivity.EXTRA_EMAIL);
            // Unlike the SDK, onError is never called; a non-OK result or an empty e-mail both
            // reach onCancel.
            if (resultCode != Activity.RESULT_OK || email == null || email.isEmpty()) callback.onCancel();
            else callback.onSuccess(new LoginResult(new AccessToken("facebook:" + email)));
            return true;
        }
    }
}
