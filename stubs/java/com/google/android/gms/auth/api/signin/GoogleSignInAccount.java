// Stand-in for a Google account: a local identity whose id token is "google:<email>".
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getIdToken() {
        return "google:" + email;
    }
}
