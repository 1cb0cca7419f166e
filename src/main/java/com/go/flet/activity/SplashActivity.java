/*
 * Shows the splash layout, starts an IP-based lookup that fills the country and city preferences,
 * initialises the country data library, and picks the next screen. When the launch intent carries
 * extras and a user is logged in, the same intent is forwarded to HomeActivity. Every other launch
 * opens IntroActivity after DELAY_MILLIS.
 */
package com.go.flet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.blongho.country_data.World;
import com.go.flet.AppController;
import com.go.flet.R;
import com.go.flet.utils.Preferences;
import com.go.flet.web.WebConstants;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    /**
     * Wait in milliseconds before continueToLogin opens the intro screen.
     */
    public static final int DELAY_MILLIS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("***PASO7", "SplashActivity");
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();
        Log.e("***PASO8", "SplashActivity");

        LocationInfo();
        Log.e("***PASO9", "before location");

        World.init(getApplicationContext());
        Log.e("***PASO10", "before World");

        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
                Log.d("FCM_DONE", "Key: " + key + " Value: " + value);
            }
            // Reusing the launch intent with only its target class changed keeps every extra
            // logged above for HomeActivity. A launch without extras never reaches this check and
            // goes to the intro even with a logged-in user.
            if (AppController.getLoggedInUser() != null) {
                Intent intent = getIntent();
                intent.setClass(SplashActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                continueToLogin();
            }
        } else {
            continueToLogin();
        }
    }

    private void continueToLogin() {
        // The no-argument Handler posts to the calling thread's looper, here the main thread, so
        // the start and finish run on the UI thread once the delay passes.
        new Handler().postDelayed(() -> {
            startActivity(new Intent(SplashActivity.this, IntroActivity.class));
            finish();
        }, DELAY_MILLIS);
    }

    public void LocationInfo() {
        // Instantiate the RequestQueue.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, WebConstants.orLocal("https://api.ipdata.co/?api-key=YOUR_API_KEY", "ipdata"),
                response -> {
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        // SignUpActivity.initSpinner reads this code to preselect its country
                        // picker; a sign-up screen opened before this response arrives sees the
                        // previous value.
                        Preferences.getInstance().put(SplashActivity.this, "current_country_code", jsonObj.getString("country_code"));
                        Preferences.getInstance().put(SplashActivity.this, "current_country_name", jsonObj.getString("country_name"));
                        Preferences.getInstance().put(SplashActivity.this, "current_city", jsonObj.getString("city"));
                    } catch (JSONException e) {
                        // A response without one of the keys keeps the values stored before it;
                        // network errors are ignored.
                        e.printStackTrace();
                    }
                }, error -> {
        }));
    }

}
