/*
 * Turns a tap on one of five box rows into a one-package list on AppController.selectedRequest and
 * opens RequestResumenActivity. The tapped row's text view gives the package name, and the
 * incoming TYPE extra is passed on unchanged.
 */
package com.go.flet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.go.flet.AppController;
import com.go.flet.R;
import com.go.flet.databinding.ActivityPackageSelection1Binding;
import com.go.flet.eventbus.EventRequestSelected;
import com.go.flet.eventbus.GlobalBus;
import com.go.flet.models.Packages;
import com.go.flet.models.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Box choice of the vehicle flow: tapping a box puts one package of that kind on
 * AppController.selectedRequest and opens the request summary.
 */
public class PackageSelectionActivity1 extends BaseActivity {

    private ActivityPackageSelection1Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPackageSelection1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionBar(R.string.select_packages);
        binding.lnrEnvelope.setOnClickListener(v -> choosePackage(binding.tvEnvelope));
        binding.lnrSmallBox.setOnClickListener(v -> choosePackage(binding.tvSmallBox));
        binding.lnrMediumBox.setOnClickListener(v -> choosePackage(binding.tvMediumBox));
        binding.lnrBigBox.setOnClickListener(v -> choosePackage(binding.tvBigBox));
        binding.lnrOtherBox.setOnClickListener(v -> choosePackage(binding.tvOtherBox));
    }

    /**
     * Replaces any packages already on the request instead of adding to them; the new package gets
     * only the row's shown text as its name and quantity 1, with no id or size.
     */
    private void choosePackage(TextView tvName) {
        Request selectedRequest = AppController.selectedRequest;
        Packages pack = new Packages();
        pack.setPackageName(tvName.getText().toString());
        pack.setQuantity(1);
        List<Packages> packages = new ArrayList<>();
        packages.add(pack);
        selectedRequest.setPackages(packages);
        GlobalBus.getBus().postSticky(new EventRequestSelected(selectedRequest));
        // This screen stays on the back stack, so going back and tapping another box overwrites
        // the earlier choice.
        startActivity(new Intent(this, RequestResumenActivity.class).putExtra("TYPE", getIntent().getStringExtra("TYPE")));
    }
}
