/*
 * Shows the terms page in a WebView under a progress dialog that closes when the page finishes
 * loading. With a "viewTerms" extra, as SignUpActivity sends, the screen is read-only and the
 * accept button and checkbox are hidden. Otherwise accepting needs the checkbox ticked. The "user"
 * extra is then stored in preferences and acceptTerms is called; on success any saved push token
 * is sent and HomeActivity opens, while a false status or an error removes the stored user again.
 */
package com.go.flet.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.go.flet.R;
import com.go.flet.databinding.ActivityTermsBinding;
import com.go.flet.models.SuccessResponse;
import com.go.flet.utils.CommonUtils;
import com.go.flet.utils.Preferences;
import com.go.flet.web.FleteNetworkHelper;
import com.kaopiz.kprogresshud.KProgressHUD;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.ParsedRequestListener;

public class TermsActivity extends BaseActivity implements View.OnClickListener {

    ActivityTermsBinding binding;
    /**
     * Shown in onCreate before the page loads and dismissed only in onPageFinished.
     */
    private KProgressHUD dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTermsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.terms_of_use);
        binding.btnAccept.setOnClickListener(this);

        binding.webView.loadUrl("https://www.freight-app.example/aviso-legal/");
        dialog = CommonUtils.getProgressDialog(this);
        dialog.show();
        binding.webView.setWebViewClient(new WebViewClient() {

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String url) {
                dialog.dismiss();
                super.onPageFinished(view, url);
            }
        });

        // Only the presence of the extra is tested; its boolean value is ignored.
        if (getIntent().hasExtra("viewTerms")) {
            binding.btnAccept.setVisibility(View.GONE);
            binding.chkAccepted.setVisibility(View.GONE);
            setupActionBar(R.string.terms_of_use);
        } else {
            binding.btnAccept.setEnabled(true);
            binding.btnAccept.setBackgroundResource(R.drawable.btn_login_bg);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAccept:
                // The break on an unticked box skips both the preference write and the request.
                if (!binding.chkAccepted.isChecked()) {
                    Toast.makeText(this, getString(R.string.please_tick_terms), Toast.LENGTH_SHORT).show();
                    break;
                }
                // Written before the request; both failure paths below remove it again, so the
                // user stays stored only after acceptance succeeds.
                Preferences.getInstance().put(TermsActivity.this, "user", getIntent().getStringExtra("user"));
                FleteNetworkHelper.getInstance(this).acceptTerms(new ParsedRequestListener<SuccessResponse>() {
                    @Override
                    public void onResponse(SuccessResponse response) {
                        if (response.isStatus()) {
                            // The token comes from the global preferences instance, unlike the
                            // user value; an empty token skips the update, and the home screen
                            // still opens.
                            String token = Preferences.getGlobalInstance().getValue(TermsActivity.this, "token", "");
                            if (!TextUtils.isEmpty(token)) {
                                FleteNetworkHelper.getInstanceWithoutDialog(TermsActivity.this).updateToken(token);
                            }
                            startActivity(new Intent(TermsActivity.this, HomeActivity.class));
                            finish();
                        } else {
                            Preferences.getInstance().remove(TermsActivity.this, "user");
                        }
                    }

                    @Override
                    public void onError(ANError networkError) {
                        Preferences.getInstance().remove(TermsActivity.this, "user");
                    }
                });
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like the back button, and the super call still runs afterwards.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
