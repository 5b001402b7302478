/*
 * Loads the driver's upcoming orders page by page into a list that can be swipe-refreshed at
 * either end, paging with the same string offset cursor: "0" replaces the rows, and a
 * server-returned value appends the next page. Loads start from initData, from the visibility
 * hint, from onViewCreated, from onResume, from both swipe directions, from the adapter's delete
 * callback and from refreshUpcomingList. This fragment registers itself as the application-wide
 * refresh target on the visibility hint, on onViewCreated and on onResume, and clears that
 * registration in onStop. isRefreshing is checked only by swipes and is cleared on every
 * completion path.
 */
package com.app.freshspin.driver.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.freshspin.driver.R;
import com.app.freshspin.driver.activity.HomeActivity;
import com.app.freshspin.driver.adapter.OrderAdapter;
import com.app.freshspin.driver.appclass.FreshspinDriver;
import com.app.freshspin.driver.databinding.FragmentOrdersUpcomingBinding;
import com.app.freshspin.driver.listener.OnRefreshUpcomingList;
import com.app.freshspin.driver.retrofit.ApiCallback;
import com.app.freshspin.driver.retrofit.OnApiCallListerner;
import com.app.freshspin.driver.retrofit.model.OrderModel;
import com.app.freshspin.driver.retrofit.model.OrderResponse;
import com.app.freshspin.driver.utils.Logger;
import com.app.freshspin.driver.utils.MyPref;
import com.app.freshspin.driver.utils.Utility;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

public class OrdersUpcomingFragment extends Fragment implements SwipyRefreshLayout.OnRefreshListener, OnRefreshUpcomingList {

    FragmentOrdersUpcomingBinding binding;
    HomeActivity context;
    OrderAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    ArrayList<OrderModel> orderModels = new ArrayList<>();
    private String offset = "0";
    private boolean isRefreshing = false;
    /**
     * Latest value from setUserVisibleHint, read by onViewCreated when the hint arrived before the
     * view existed.
     */
    private boolean isVisibleToUser;
    /**
     * Set once a visibility-driven load has run, so onViewCreated does not load a second time.
     */
    private boolean isLoaded = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_orders_upcoming, container, false);
        View view = binding.getRoot();
        ButterKnife.bind(this, view);

        context = (HomeActivity) getActivity();

        initData();

        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Hints that arrive before the fragment is attached are only recorded. onViewCreated then
        // loads and registers.
        if (isVisibleToUser && isAdded()) {
            offset = "0";
            getUpcomingOrders();
            FreshspinDriver.setOnRefreshUpComingList(this);
            this.isLoaded = true;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // offset is not reset here. This relies on initData, run just before in onCreateView,
        // having set it to "0".
        if (isVisibleToUser && !this.isLoaded) {
            getUpcomingOrders();
            FreshspinDriver.setOnRefreshUpComingList(this);
            this.isLoaded = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from the first page and registers this fragment for outside refresh
        // requests.
        offset = "0";
        getUpcomingOrders();
        FreshspinDriver.setOnRefreshUpComingList(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the registration stops refresh requests from reaching a stopped fragment.
        FreshspinDriver.setOnRefreshUpComingList(null);
    }

    private void initData() {

        // The layout manager needs context, so onCreateView assigns context before calling
        // initData.
        linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);

        // The no-data text stays hidden until an error arrives while the list holds no rows.
        binding.tvOrdersUpcomingFragmentNoData.setVisibility(View.GONE);

        binding.rvOrdersUpcomingFragment.setLayoutManager(linearLayoutManager);

        binding.srlOrdersUpcomingFragment.setOnRefreshListener(this);

        setRecyclerView();

        offset = "0";
        getUpcomingOrders();
    }

    private void setRecyclerView() {

        // The delete callback reloads from the first page.
        adapter = new OrderAdapter(context, orderModels, true, false, false, new OrderAdapter.onDelete() {
            @Override
            public void delete() {
                offset = "0";
                getUpcomingOrders();
            }
        });
        binding.rvOrdersUpcomingFragment.setAdapter(adapter);
    }

    private void getUpcomingOrders() {
        // A request from offset "0" replaces the rows; a later page is added below them.
        boolean firstPage = "0".equals(offset);
        if (Utility.isInternetAvailable(getActivity())) {

            ((FreshspinDriver) getActivity().getApplication()).getApiTask().get_upcoming_order(new MyPref(getActivity()).getUserData().getUser_id(), offset, new ApiCallback<>(getActivity(), 5, new OnApiCallListerner() {
                @Override
                public void onSuccess(int requestCode, int resultCode, Object message) {

                    // Loading indicators are stopped before the type check, so an unexpected
                    // message type still ends the loading state.
                    binding.pbOrdersUpcomingFragment.setVisibility(View.GONE);
                    binding.srlOrdersUpcomingFragment.setRefreshing(false);
                    isRefreshing = false;
                    if (message instanceof OrderResponse) {
                        OrderResponse res = (OrderResponse) message;
                        if (firstPage) {
                            // A new list is created instead of clearing the old one. setItems
                            // below hands it to the adapter.
                            orderModels = new ArrayList<>();
                        }
                        orderModels.addAll(res.getOrder());
                        // The server's offset becomes the cursor for the next bottom swipe.
                        offset = res.getOffset();
                        binding.srlOrdersUpcomingFragment.setVisibility(View.VISIBLE);
                        binding.tvOrdersUpcomingFragmentNoData.setVisibility(View.GONE);
                        Logger.e("=== RESPONSE " + res.getOrder().toString());
                        adapter.setItems(orderModels);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(int requestCode, int resultCode, String message) {
                    // With rows already shown, they are kept, and a swipe-triggered failure shows
                    // the "no more" snackbar. With no rows, the list is hidden and the no-data
                    // text is shown.
                    if (orderModels.size() > 0) {
                        if (isRefreshing) {
                            Utility.snackBarShow(context, context.getString(R.string.no_more_upcoming_order));
                        }
                    } else {
                        binding.srlOrdersUpcomingFragment.setVisibility(View.GONE);
                        binding.tvOrdersUpcomingFragmentNoData.setVisibility(View.VISIBLE);
                    }
                    binding.pbOrdersUpcomingFragment.setVisibility(View.GONE);
                    binding.srlOrdersUpcomingFragment.setRefreshing(false);
                    isRefreshing = false;
                }
            }, false));
        } else {
            // When offline, no request is made. The indicators are cleared so a pending swipe's
            // spinner stops.
            binding.pbOrdersUpcomingFragment.setVisibility(View.GONE);
            binding.srlOrdersUpcomingFragment.setRefreshing(false);
            isRefreshing = false;

            Utility.snackBarShow(getActivity(), getString(R.string.noNetwrok));
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A top swipe resets to offset "0" to reload from the start. A bottom swipe reuses the
        // server-provided offset to add the next page.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            // While a swipe load is pending, further swipes only stop their own spinner.
            if (!isRefreshing) {
                isRefreshing = true;
                offset = "0";
                getUpcomingOrders();
            } else {
                binding.srlOrdersUpcomingFragment.setRefreshing(false);
            }
        } else {
            // A bottom swipe keeps the server's offset, so the next page is appended.
            if (!isRefreshing) {
                isRefreshing = true;
                getUpcomingOrders();
            } else {
                binding.srlOrdersUpcomingFragment.setRefreshing(false);
            }
        }
    }

    @Override
    public void refreshUpcomingList() {
        // The load touches views, so it is posted to the UI thread whichever thread calls
        // refreshUpcomingList.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                offset = "0";
                getUpcomingOrders();
            }
        });
    }
}
