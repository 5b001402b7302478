/*
 * Shows the driver's cancelled orders in a pull-to-refresh list backed by orderModels and an
 * OrderAdapter. Every load goes through getCancelledOrders, which sends the current offset. On
 * success it replaces or extends the rows and keeps the offset the server returns for the next
 * page. onRefresh picks the page from the pull direction, and isRefreshing blocks overlapping
 * pulls until stopLoading clears it; each outcome calls stopLoading.
 */
package com.app.freshspin.driver.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.freshspin.driver.R;
import com.app.freshspin.driver.activity.HomeActivity;
import com.app.freshspin.driver.adapter.OrderAdapter;
import com.app.freshspin.driver.appclass.FreshspinDriver;
import com.app.freshspin.driver.databinding.FragmentCancelledBinding;
import com.app.freshspin.driver.retrofit.ApiCallback;
import com.app.freshspin.driver.retrofit.OnApiCallListerner;
import com.app.freshspin.driver.retrofit.model.OrderModel;
import com.app.freshspin.driver.retrofit.model.OrderResponse;
import com.app.freshspin.driver.utils.MyPref;
import com.app.freshspin.driver.utils.Utility;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

/**
 * Lists cancelled orders the way OrdersPastFragment lists past ones: a top pull reloads from
 * offset "0", a bottom pull adds the page at the server's offset. No push refreshes it.
 */
public class CancelledFragment extends Fragment implements SwipyRefreshLayout.OnRefreshListener {

    FragmentCancelledBinding binding;
    HomeActivity context;
    OrderAdapter adapter;
    ArrayList<OrderModel> orderModels = new ArrayList<>();
    /**
     * Sent unchanged; "0" asks for the first page and also tells the reply to replace the rows.
     */
    private String offset = "0";
    /**
     * Guards against a second pull while one request runs; an error during a pull with rows shown
     * means there is no further page.
     */
    private boolean isRefreshing = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cancelled, container, false);
        context = (HomeActivity) getActivity();
        binding.tvCancelledFragmentNoData.setVisibility(View.GONE);
        binding.rvCancelledFragment.setLayoutManager(new LinearLayoutManager(context));
        binding.srlCancelledFragment.setOnRefreshListener(this);
        adapter = new OrderAdapter(context, orderModels, false, false, true, null);
        binding.rvCancelledFragment.setAdapter(adapter);
        // The fragment object can outlive its view, so the page is reset for the newly built list.
        offset = "0";
        getCancelledOrders();
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager can call this before onCreateView; the binding check keeps a load from
        // touching views that do not exist yet.
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from the start whenever the page is shown again.
        if (isVisibleToUser && isAdded() && binding != null) {
            offset = "0";
            getCancelledOrders();
        }
    }

    private void getCancelledOrders() {
        // A request from offset "0" replaces the rows; a later page is added below them.
        boolean firstPage = "0".equals(offset);
        if (!Utility.isInternetAvailable(context)) {
            // Also clears the pull guard, so the driver can pull again once the network is back.
            stopLoading();
            Utility.snackBarShow(context, getString(R.string.noNetwrok));
            return;
        }
        ((FreshspinDriver) context.getApplication()).getApiTask().get_cancelled_order(new MyPref(context).getUserData().getUser_id(), offset,
                new ApiCallback<>(context, 7, new OnApiCallListerner() {
                    @Override
                    public void onSuccess(int requestCode, int resultCode, Object message) {
                        stopLoading();
                        if (message instanceof OrderResponse) {
                            OrderResponse res = (OrderResponse) message;
                            if (firstPage) {
                                // Example: offset "0" returns rows and offset "10"; a bottom pull
                                // then sends "10", and that reply's rows are appended after the
                                // first ones.
                                orderModels = new ArrayList<>();
                            }
                            orderModels.addAll(res.getOrder());
                            offset = res.getOffset();
                            binding.srlCancelledFragment.setVisibility(View.VISIBLE);
                            binding.tvCancelledFragmentNoData.setVisibility(View.GONE);
                            adapter.setItems(orderModels);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int requestCode, int resultCode, String message) {
                        // ApiCallback sends a status-false reply here as well as a failed call, so
                        // an empty last page and a lost connection are handled alike. Rows already
                        // shown stay, and only a pull gets the message.
                        if (orderModels.size() > 0) {
                            if (isRefreshing) {
                                Utility.snackBarShow(context, context.getString(R.string.no_more_cancelled_order));
                            }
                        } else {
                            binding.srlCancelledFragment.setVisibility(View.GONE);
                            binding.tvCancelledFragmentNoData.setVisibility(View.VISIBLE);
                        }
                        // Runs last so isRefreshing is still set when it is checked above.
                        stopLoading();
                    }
                }, false));
    }

    private void stopLoading() {
        binding.pbCancelledFragment.setVisibility(View.GONE);
        binding.srlCancelledFragment.setRefreshing(false);
        isRefreshing = false;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A pull during a running request only hides its spinner; the running request is left to
        // finish.
        if (isRefreshing) {
            binding.srlCancelledFragment.setRefreshing(false);
            return;
        }
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            // A bottom pull keeps the offset from the last reply and so asks for the next page.
            offset = "0";
        }
        isRefreshing = true;
        getCancelledOrders();
    }
}
