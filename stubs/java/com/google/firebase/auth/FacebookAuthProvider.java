// Stand-in for Firebase Auth's Facebook provider: wraps the local access token ("facebook:<email>").
package com.google.firebase.auth;

public class FacebookAuthProvider {
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential("facebook.com", accessToken);
    }
}
