/*
 * Shows a three-slide intro in a ViewPager with dot indicators, and lets the user through to
 * LoginActivity only once coarse location permission is granted. Skip, and Next on the last slide,
 * both call continueToLogin, which either requests permissions or records "introComplete" and
 * opens login. onRequestPermissionsResult either tries again after a grant or shows a warning
 * dialog whose Settings button requests again or opens the app's settings page. When the intro was
 * completed before and the permission is still granted, onCreate goes straight on to login.
 */
package com.go.flet.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.go.flet.R;
import com.go.flet.utils.Preferences;

import org.jetbrains.annotations.NotNull;

public class IntroActivity extends BaseActivity {

    private ImageView[] dots;
    LinearLayout sliderDotspanel;
    ViewPager viewPager;

    private int dotsCount;

    public static final int PERMISSION_REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both conditions are needed, because "introComplete" is stored only after the permission
        // has been granted.
        if (Preferences.getGlobalInstance().getValue(this, "introComplete", false) &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED) {
            continueToLogin();
        }
        setContentView(R.layout.activity_intro);

        sliderDotspanel = findViewById(R.id.SliderDots);

        IntroViewPagerAdapter introViewPagerAdapter = new IntroViewPagerAdapter();
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(introViewPagerAdapter);
        TextView tvSkip = findViewById(R.id.tv_skip);
        tvSkip.setOnClickListener(view -> {
            continueToLogin();
        });

        // One dot per slide, so with the three images there are three dots; the first starts
        // active because the pager opens on page 0.
        dotsCount = introViewPagerAdapter.getCount();
        dots = new ImageView[dotsCount];

        for (int i = 0; i < dotsCount; i++) {

            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.nonactive_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margins are raw pixel values, not dp.
            params.setMargins(8, 0, 8, 0);

            sliderDotspanel.addView(dots[i], params);

        }

        dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onPageSelected(int position) {

                // All dots are reset before the current one is marked, so exactly one dot shows as
                // active.
                for (int i = 0; i < dotsCount; i++) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.nonactive_dot));
                }

                dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        View btnNext = findViewById(R.id.nextBtn);
        btnNext.setOnClickListener(view -> {
            // With 3 slides, a press on page 0 or 1 moves forward one page, and a press on page 2
            // calls continueToLogin.
            if (viewPager.getCurrentItem() < dotsCount - 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            } else {
                continueToLogin();
            }
        });
    }

    private void continueToLogin() {
        if (ContextCompat.checkSelfPermission(IntroActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // From API level 33, notification permission is requested in the same dialog; on
            // earlier levels only the location permissions are asked for.
            if (Build.VERSION.SDK_INT >= 33) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.POST_NOTIFICATIONS
                        },
                        PERMISSION_REQUEST_CODE
                );
            } else {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                        },
                        PERMISSION_REQUEST_CODE
                );
            }
        } else {
            // This is reached only with coarse location granted, so the stored flag and the
            // permission check in onCreate agree.
            Preferences.getGlobalInstance().put(IntroActivity.this, "introComplete", true);
            startActivity(new Intent(IntroActivity.this, LoginActivity.class));
            finish();
        }
    }

    SweetAlertDialog locationDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so that the dialog window is not left attached to a destroyed activity.
        if (locationDialog != null && locationDialog.isShowing()) {
            locationDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                // Only the first result is checked, which is coarse location because it comes
                // first in both request arrays; a denied fine-location or notification permission
                // does not block login.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    continueToLogin();
                } else {
                    locationDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).
                            setTitleText(getString(R.string.msg_location_access_required)).
                            setConfirmButton(getString(R.string.btn_settings), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    // The Settings button asks for the permission again; after a
                                    // permanent denial, which refuses the request at once, it
                                    // opens the app's settings page instead.
                                    if (ActivityCompat.shouldShowRequestPermissionRationale(IntroActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                        continueToLogin();
                                    } else {
                                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                                    }
                                }
                            });
                    locationDialog.show();
                }
            }
        }
    }

    public class IntroViewPagerAdapter extends PagerAdapter {

        private LayoutInflater layoutInflater;



        /**
         * Parallel arrays indexed by position; getCount uses images.length, so intro must have at
         * least as many entries.
         */
        private Integer[] images = {R.drawable.location, R.drawable.booking,
                R.drawable.stattrack};
        private Integer[] intro = {R.string.intro_description_first,
                R.string.intro_description_second, R.string.intro_description_third};

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            // Each slide is inflated without a parent and then added at index 0, and the view
            // itself is the key that isViewFromObject compares.
            layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.layout_intro_slide, null);

            ImageView imageView = view.findViewById(R.id.slide_img);
            TextView description = view.findViewById(R.id.slide_desc);

            imageView.setImageResource(images[position]);
            description.setText(intro[position]);

            container.addView(view, 0);

            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            // Removes the same view that instantiateItem returned for this position.
            container.removeView((View) object);
        }


    }
}
