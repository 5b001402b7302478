/*
 * Shows three order lists (upcoming, past, cancelled) as pages of one view pager, switched by
 * tapping three custom tab headers instead of swiping. onCreateView fills the pager adapter first
 * and then wires the header clicks, so any tap finds a ready pager. onClick maps each header to a
 * fixed page index (0, 1, 2) and restyles all three headers, so only the tapped one is
 * highlighted. Those indexes depend on the order in which setupViewPager adds the fragments, so
 * the two must be changed together.
 */
package com.app.freshspin.driver.fragments;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.ButterKnife;

import com.app.freshspin.driver.R;
import com.app.freshspin.driver.activity.HomeActivity;
import com.app.freshspin.driver.databinding.FragmentOrdersBinding;

import java.util.ArrayList;
import java.util.List;

public class OrdersFragment extends Fragment implements View.OnClickListener {

    FragmentOrdersBinding binding;
    HomeActivity context;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws a ClassCastException if this fragment is ever hosted by an activity
        // other than HomeActivity.
        context = (HomeActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_orders, container, false);
        View view = binding.getRoot();
        ButterKnife.bind(this, view);

        // The adapter must be set before the header listeners are added, because each click calls
        // setCurrentItem on the pager.
        setupViewPager();
        setCustomTablayout();

        return binding.getRoot();
    }

    private void setCustomTablayout() {

        binding.llUpcoming.setOnClickListener(this);
        binding.llPast.setOnClickListener(this);
        binding.llCancelled.setOnClickListener(this);
    }

    private void setupViewPager() {

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        OrdersFragment.MyActivityAdapter adapter = new OrdersFragment.MyActivityAdapter(getChildFragmentManager());

        // The order of these calls fixes the page indexes used in onClick: upcoming is 0, past is
        // 1 and cancelled is 2.
        adapter.addFragment(new OrdersUpcomingFragment());
        adapter.addFragment(new OrdersPastFragment());
        adapter.addFragment(new CancelledFragment());
        binding.viewpagerOrdersFragment.setAdapter(adapter);
        // Paging is turned off here, so the header taps in onClick are the way to move between
        // pages.
        binding.viewpagerOrdersFragment.setPagingEnabled(false);
    }

    @Override
    public void onClick(View view) {
        // Each case applies the same pattern: the tapped header's text turns color_00457C, the
        // other two turn color_999999, only its indicator view is visible, and the pager jumps to
        // its index.
        switch (view.getId()) {
            case R.id.llUpcoming:
                binding.txtUpcoming.setTextColor(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.color_00457C)));
                binding.txtPast.setTextColor(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.color_999999)));
                binding.txtCancelled.setTextColor(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.color_999999)));
                binding.viewUpcoming.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the indicators' space, so the header row does
                // not shift when the selection changes.
                binding.viewPast.setVisibility(View.INVISIBLE);
                binding.viewCancelled.setVisibility(View.INVISIBLE);
                binding.viewpagerOrdersFragment.setCurrentItem(0);
                break;
            case R.id.llPast:
                binding.txtUpcoming.setTextColor(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.color_999999)));
                binding.txtPast.setTextColor(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.color_00457C)));
                binding.txtCancelled.setTextColor(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.color_999999)));
                binding.viewUpcoming.setVisibility(View.INVISIBLE);
                binding.viewPast.setVisibility(View.VISIBLE);
                binding.viewCancelled.setVisibility(View.INVISIBLE);
                binding.viewpagerOrdersFragment.setCurrentItem(1);
                break;
            case R.id.llCancelled:
                binding.txtUpcoming.setTextColor(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.color_999999)));
                binding.txtPast.setTextColor(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.color_999999)));
                binding.txtCancelled.setTextColor(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.color_00457C)));
                binding.viewUpcoming.setVisibility(View.INVISIBLE);
                binding.viewPast.setVisibility(View.INVISIBLE);
                binding.viewCancelled.setVisibility(View.VISIBLE);
                binding.viewpagerOrdersFragment.setCurrentItem(2);
                break;
        }
    }

    /**
     * Pager adapter backed by a plain list. It hands back the fragment instances it was given
     * instead of building new ones in getItem, and it reports as many pages as fragments were
     * added.
     */
    class MyActivityAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();

        public MyActivityAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions 0 to getCount() - 1, so with three fragments
            // added, indexes 0 to 2 are valid.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment) {
            mFragmentList.add(fragment);
        }
    }
}
