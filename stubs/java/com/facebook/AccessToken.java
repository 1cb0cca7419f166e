// Stand-in for a Facebook access token: a local identity, token "facebook:<email>".
package com.facebook;

public class AccessToken {
    private final String token;

    AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
