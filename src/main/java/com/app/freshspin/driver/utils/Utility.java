package com.app.freshspin.driver.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.app.freshspin.driver.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;

/**
 * Small UI helpers shared by the screens: snackbars, keyboard, network check and image loading.
 */
public class Utility {

    /**
     * Shows the message in a Snackbar anchored on the given view (usually a layout's root).
     */
    public static void showErrorMessage(View view, String message) {
        if (view == null) {
            return;
        }
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Shows the message in a Snackbar on the activity's content view. Does nothing when the
     * activity is gone, e.g. a reply that arrives after a fragment was detached.
     */
    public static void snackBarShow(Activity activity, String message) {
        if (activity == null) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            Snackbar.make(content, message, Snackbar.LENGTH_LONG).show();
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Only answers; callers decide what to show when offline.
     */
    public static boolean isInternetAvailable(Context context) {
        return new NetworkConnectivity(context).isNetworkAvailable();
    }

    /**
     * Loads the url into the view, showing profile_placeholder while loading and on error.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.profile_placeholder)
                        .error(R.drawable.profile_placeholder))
                .into(imageView);
    }

    /**
     * Same as loadImage, cropped to a circle.
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.profile_placeholder)
                        .error(R.drawable.profile_placeholder))
                .into(imageView);
    }
}
