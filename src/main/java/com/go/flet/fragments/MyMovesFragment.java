/*
 * Shows two MovesFragment1 pages in a ViewPager with a linked TabLayout: the first is built with
 * false and titled progress, the second with true and titled history. The adapter reads the
 * fragments field, so that list is filled before setAdapter runs.
 */
package com.go.flet.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.go.flet.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class MyMovesFragment extends BaseFragment {

    private ArrayList<Fragment> fragments;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_moves, container, false);
        ViewPager viewPager = view.findViewById(R.id.vp_progress_history);
        TabLayout tabLayout = view.findViewById(R.id.tl_progress_history);

        fragments = new ArrayList<>();
        fragments.add(MovesFragment1.Companion.newInstance(false));
        fragments.add(MovesFragment1.Companion.newInstance(true));

        // Uses the child fragment manager because the pages live inside this fragment; the
        // behavior flag lets only the visible page reach the resumed state.
        viewPager.setAdapter(new MovesFragmentAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // Tab labels come from getPageTitle, so the tabs follow the adapter's page order.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    public class MovesFragmentAdapter extends FragmentPagerAdapter {


        public MovesFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 is titled history; with two pages that is position 1.
            if (position == 0) return getString(R.string.progress);
            return getString(R.string.history);
        }
    }
}
