package com.app.freshspin.driver.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.app.freshspin.driver.R;
import com.app.freshspin.driver.activity.LoginActivity;
import com.app.freshspin.driver.activity.WebViewActivity;
import com.app.freshspin.driver.databinding.FragmentMoreBinding;
import com.app.freshspin.driver.utils.MyPref;

/**
 * Third home tab: the about, terms and privacy pages, and log out.
 */
public class MoreFragment extends Fragment {

    FragmentMoreBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false);
        // The "openfrom" values are the ones WebViewActivity switches on.
        binding.tvMoreFragmentAboutUs.setOnClickListener(v -> openPage("aboutus"));
        binding.tvMoreFragmentTerms.setOnClickListener(v -> openPage("terms"));
        binding.tvMoreFragmentPrivacy.setOnClickListener(v -> openPage("privacy"));
        binding.tvMoreFragmentLogout.setOnClickListener(v -> logout());
        return binding.getRoot();
    }

    private void openPage(String openfrom) {
        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("openfrom", openfrom));
    }

    /**
     * Forgets the stored user and every other preference, then replaces the task with sign-in.
     */
    private void logout() {
        new MyPref(getActivity()).clearPrefs();
        startActivity(new Intent(getActivity(), LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
