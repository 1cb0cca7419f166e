package com.go.flet.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.go.flet.databinding.ActivityForceUpgradeBinding;

/**
 * Shown while the server's minimum version is above this build: the only way on is the store
 * page of this app, and back closes the app instead of returning to it.
 */
public class ForceUpgradeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityForceUpgradeBinding binding = ActivityForceUpgradeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The market: URI asks an installed store app to open this package's page.
        binding.btnUpdate.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + getPackageName()))));
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes every activity of this task, so back leaves the app instead of
        // showing the screen underneath.
        finishAffinity();
    }
}
