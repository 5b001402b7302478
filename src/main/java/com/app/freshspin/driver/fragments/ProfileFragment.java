/*
 * Shows the signed-in driver's name, email, phone number and photo, read from the user data stored
 * in MyPref. The views are filled once, in onCreateView, so later changes to the stored data
 * appear only when the view is recreated.
 */
package com.app.freshspin.driver.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.app.freshspin.driver.R;
import com.app.freshspin.driver.activity.HomeActivity;
import com.app.freshspin.driver.databinding.FragmentProfileBinding;
import com.app.freshspin.driver.utils.MyPref;
import com.app.freshspin.driver.utils.Utility;

public class ProfileFragment extends Fragment {

    FragmentProfileBinding binding;
    HomeActivity context;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        View view = binding.getRoot();
        ButterKnife.bind(this, view);
        context = (HomeActivity) getActivity();

        // The soft-input mode is set on the host activity's window, so it stays in effect for that
        // window after this fragment leaves.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.etProfileFragmentEmail.setEnabled(true);
        binding.etProfileFragmentMobile.setEnabled(true);


        binding.etProfileFragmentEmail.requestFocus();

        InputMethodManager imgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard as an implicit request rather than a forced one.
        imgr.showSoftInput(binding.etProfileFragmentEmail, InputMethodManager.SHOW_IMPLICIT);

        setProfileData();
        return binding.getRoot();
    }

    private void setProfileData() {
        // The name is first name, a space, then last name. A fresh MyPref is built for each field
        // read.
        binding.tvName.setText(new MyPref(getActivity()).getUserData().getFirstname() + " " + new MyPref(getActivity()).getUserData().getLastname());
        binding.etProfileFragmentEmail.setText(new MyPref(getActivity()).getUserData().getEmail());
        // Formatted as "+", the phone code, " | ", then the number. For example, code 1 and number
        // 5550100 give "+1 | 5550100".
        binding.etProfileFragmentMobile.setText("+" + new MyPref(getActivity()).getUserData().getPhone_code() + " | " + new MyPref(getActivity()).getUserData().getPhone());
        Utility.loadImage(getActivity(), new MyPref(getActivity()).getUserData().getProfile_image(), binding.circularProfileActivityProfile);
    }

}
