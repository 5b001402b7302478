package com.app.freshspin.driver.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.app.freshspin.driver.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Asks for a set of runtime permissions from a bottom sheet that says why. When every permission
 * is already granted, show() reports onPermissionAllowed at once and no sheet appears. Otherwise
 * the sheet's Allow button asks; all granted gives onPermissionAllowed, anything else
 * onPermissionDenied, and the sheet closes.
 */
public class BottomSheetPermissionFragment extends BottomSheetDialogFragment {

    private static final int REQUEST_CODE_PERMISSIONS = 1001;

    public interface OnPermissionResult {
        void onPermissionAllowed();

        void onPermissionDenied();
    }

    private Activity activity;
    private OnPermissionResult onPermissionResult;
    private String[] permissions = new String[0];

    /**
     * Only for the system's re-creation; such a sheet has no listener and closes itself.
     */
    public BottomSheetPermissionFragment() {
    }

    public BottomSheetPermissionFragment(Activity activity, OnPermissionResult onPermissionResult, String... permissions) {
        this.activity = activity;
        this.onPermissionResult = onPermissionResult;
        this.permissions = permissions != null ? permissions : new String[0];
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (allGranted(activity)) {
            if (onPermissionResult != null) {
                onPermissionResult.onPermissionAllowed();
            }
            return;
        }
        super.show(manager, tag);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (onPermissionResult == null) {
            // Re-created without a listener: nobody could hear the answer.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_permission, container, false);
        view.findViewById(R.id.btn_BottomSheetPermission_allow).setOnClickListener(v ->
                requestPermissions(permissions, REQUEST_CODE_PERMISSIONS));
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSIONS) {
            return;
        }
        // An empty result means the request was cancelled: counted as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        dismissAllowingStateLoss();
        if (onPermissionResult != null) {
            if (granted) {
                onPermissionResult.onPermissionAllowed();
            } else {
                onPermissionResult.onPermissionDenied();
            }
        }
    }

    private boolean allGranted(Context context) {
        if (context == null) {
            context = getContext();
        }
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens this app's page in the system settings. Works from any context, the application's
     * too.
     */
    public static void openSettingsDialog(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.e("openSettingsDialog: " + e.getMessage());
        }
    }
}
