package com.go.flet.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.go.flet.R;
import com.go.flet.fragments.HomeFragment;

public class MapActivity extends BaseActivity {


    /**
     * The edit-location flag from the launching intent is forwarded to HomeFragment, defaulting to
     * false, and the fragment replaces whatever is in fragment_container.
     */
    private void callMapFragment() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(getString(R.string.label_is_edit_location),
                getIntent().getBooleanExtra(getString(R.string.label_is_edit_location), false));
        Fragment  mapFragment = new HomeFragment();
        mapFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, mapFragment, HomeFragment.class.getSimpleName()).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        setupActionBar(R.string.select_st);
        callMapFragment();
    }

}
