// Stand-in Facebook login screen: the same typed e-mail screen as the Google Sign-In stand-in; OK
// returns it (RESULT_OK, extra EXTRA_EMAIL).
package com.facebook;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public class FacebookActivity extends SignInHubActivity {
}
