package com.app.freshspin.driver.retrofit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.app.freshspin.driver.R;
import com.app.freshspin.driver.retrofit.model.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns a Retrofit reply into a listener call: a body with status true goes to onSuccess, a body
 * with status false to onError with its response_msg, and an HTTP error or a failed call to
 * onError with the generic "something went wrong" text. With showProgress a progress dialog
 * stays up until the reply arrives.
 */
public class ApiCallback<T> implements Callback<T> {

    private final Context context;
    private final int requestCode;
    private final OnApiCallListerner listener;
    private ProgressDialog progressDialog;

    public ApiCallback(Context context, int requestCode, OnApiCallListerner listener) {
        this(context, requestCode, listener, false);
    }

    public ApiCallback(Context context, int requestCode, OnApiCallListerner listener, boolean showProgress) {
        this.context = context;
        this.requestCode = requestCode;
        this.listener = listener;
        // The dialog needs a window, so only a live activity gets one.
        if (showProgress && context instanceof Activity && !((Activity) context).isFinishing()) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        dismissProgress();
        if (isGone()) {
            return;
        }
        T body = response.body();
        if (response.isSuccessful() && body != null) {
            if (body instanceof BaseModel && !((BaseModel) body).isStatus()) {
                listener.onError(requestCode, response.code(), ((BaseModel) body).getResponse_msg());
            } else {
                listener.onSuccess(requestCode, response.code(), body);
            }
        } else {
            listener.onError(requestCode, response.code(), context.getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        dismissProgress();
        if (isGone()) {
            return;
        }
        listener.onError(requestCode, 0, context.getString(R.string.something_went_wrong));
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing() && !isGone()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * True when the reply comes after the calling activity was destroyed; its views are gone then,
     * so the reply is dropped.
     */
    private boolean isGone() {
        return listener == null || (context instanceof Activity && ((Activity) context).isDestroyed());
    }
}
