/*
 * Loads the driver's past orders page by page from the API into a list that can be swipe-refreshed
 * at either end. The string offset is the shared paging cursor: a request sent with "0" replaces
 * the rows, and any other value is the cursor the server last returned, whose rows are appended.
 * Loads start from initData, from the pager's visibility hint, from onViewCreated, from onResume,
 * from both swipe directions and from refreshPastOrder. All of these except the bottom swipe reset
 * offset to "0" first. refreshPastOrder is reachable through the application class only between
 * onResume and onStop, when this fragment is registered there.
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
import com.app.freshspin.driver.databinding.FragmentOrdersPastBinding;
import com.app.freshspin.driver.listener.OnRefreshPastOrder;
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

public class OrdersPastFragment extends Fragment implements SwipyRefreshLayout.OnRefreshListener, OnRefreshPastOrder {

    FragmentOrdersPastBinding binding;
    HomeActivity context;
    private LinearLayoutManager linearLayoutManager;
    OrderAdapter adapter;
    ArrayList<OrderModel> orderModels = new ArrayList<>();
    /**
     * Latest value passed to setUserVisibleHint, which onViewCreated reads when the hint arrives
     * before the view exists.
     */
    private boolean isVisibleToUser;
    private String offset = "0";
    /**
     * Set by a swipe and cleared on every completion path, so a second swipe made while one is
     * pending only stops the spinner.
     */
    private boolean isRefreshing = false;
    private boolean calledService = false;
    /**
     * Set once a load has been triggered from the visibility path, so onViewCreated does not
     * repeat it.
     */
    private boolean isLoaded = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_orders_past, container, false);
        View view = binding.getRoot();
        ButterKnife.bind(this, view);

        // context must be assigned before initData, which passes it to the layout manager and the
        // adapter.
        context = (HomeActivity) getActivity();

        initData();
        return binding.getRoot();
    }

    private void initData() {

        linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);

        // The no-data text stays hidden until an error arrives while the list holds no rows.
        binding.tvOrdersPastFragmentNoData.setVisibility(View.GONE);

        binding.rvOrdersPastFragment.setLayoutManager(linearLayoutManager);

        binding.srlOrdersPastFragment.setOnRefreshListener(this);

        setRecyclerView();

        offset = "0";
        getPastOrders();
    }

    private void setRecyclerView() {
        // The adapter starts on the same list object as orderModels. Later first-page loads
        // replace that list, so they hand the new one over through setItems.
        adapter = new OrderAdapter(context, orderModels, false, true, false, null);
        binding.rvOrdersPastFragment.setAdapter(adapter);
    }

    private void getPastOrders() {
        // A request from offset "0" replaces the rows; a later page is added below them.
        boolean firstPage = "0".equals(offset);
        if (Utility.isInternetAvailable(getActivity())) {
            ((FreshspinDriver) context.getApplication()).getApiTask().get_past_order(new MyPref(context).getUserData().getUser_id(), offset, new ApiCallback<>(context, 6, new OnApiCallListerner() {
                @Override
                public void onSuccess(int requestCode, int resultCode, Object message) {

                    // The progress bar and refresh spinner are stopped before the type check, so
                    // even an unexpected message type ends the loading state.
                    binding.pbOrdersPastFragment.setVisibility(View.GONE);
                    binding.srlOrdersPastFragment.setRefreshing(false);
                    isRefreshing = false;
                    if (message instanceof OrderResponse) {

                        OrderResponse res = (OrderResponse) message;
                        Logger.e("=== RESPONSE " + res.getOrder().toString());
                        if (firstPage) {
                            // A new list is created rather than clearing the old one. setItems
                            // below points the adapter at it.
                            orderModels = new ArrayList<>();
                        }
                        orderModels.addAll(res.getOrder());
                        // The server's offset becomes the cursor for the next bottom swipe.
                        offset = res.getOffset();
                        binding.srlOrdersPastFragment.setVisibility(View.VISIBLE);
                        binding.tvOrdersPastFragmentNoData.setVisibility(View.GONE);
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
                            Utility.snackBarShow(context, context.getString(R.string.no_more_past_order));
                        }
                    } else {
                        binding.srlOrdersPastFragment.setVisibility(View.GONE);
                        binding.tvOrdersPastFragmentNoData.setVisibility(View.VISIBLE);
                    }
                    binding.pbOrdersPastFragment.setVisibility(View.GONE);
                    binding.srlOrdersPastFragment.setRefreshing(false);
                    isRefreshing = false;
                }
            }, false));
        } else {
            // When offline, no request is made. The loading indicators are cleared so a swipe does
            // not leave the spinner running.
            binding.pbOrdersPastFragment.setVisibility(View.GONE);
            binding.srlOrdersPastFragment.setRefreshing(false);
            isRefreshing = false;

            Utility.snackBarShow(getActivity(), getString(R.string.noNetwrok));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Hints that arrive before the fragment is attached are only recorded. onViewCreated then
        // performs the load.
        if (isVisibleToUser && isAdded()) {
            offset = "0";
            getPastOrders();
            this.isLoaded = true;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Catches the case where the page became visible before its view existed.
        if (isVisibleToUser && !this.isLoaded) {
            offset = "0";
            getPastOrders();
            this.isLoaded = true;
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {

        // A top swipe restarts from offset "0". A bottom swipe keeps the offset returned by the
        // server, to add the next page.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            // While a swipe load is pending, a new swipe is ignored apart from stopping its
            // spinner.
            if (!isRefreshing) {
                offset = "0";
                isRefreshing = true;
                getPastOrders();
            } else {
                binding.srlOrdersPastFragment.setRefreshing(false);
            }

        } else {
            // A bottom swipe keeps the server's offset, so the next page is appended to the
            // existing rows.
            if (!isRefreshing) {
                isRefreshing = true;
                getPastOrders();
            } else {
                binding.srlOrdersPastFragment.setRefreshing(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        offset = "0";
        // Each resume reloads from the first page and registers this fragment with the application
        // class for outside refresh requests.
        getPastOrders();
        FreshspinDriver.setRefreshPastOrder(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the registration stops refresh requests from reaching a stopped fragment.
        FreshspinDriver.setRefreshPastOrder(null);
    }

    @Override
    public void refreshPastOrder() {

        // The load touches views, so it is posted to the UI thread whichever thread calls
        // refreshPastOrder.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                offset = "0";
                getPastOrders();
            }
        });
    }
}
