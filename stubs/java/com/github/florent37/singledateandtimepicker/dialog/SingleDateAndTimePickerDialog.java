/*
 * Stand-in for the SingleDateAndTimePicker library's dialog, which no registry here serves.
 * Written for this app with only the builder calls it makes. display() shows an AlertDialog
 * holding a SingleDateAndTimePicker, hands the picker to the display listener, and on OK gives the
 * listener the chosen date (within the bounds). Cancel closes it without a call.
 */
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Date;

public class SingleDateAndTimePickerDialog {

    public interface Listener {
        void onDateSelected(Date date);
    }

    public interface DisplayListener {
        void onDisplayed(SingleDateAndTimePicker picker);
    }

    private final Builder builder;

    private SingleDateAndTimePickerDialog(Builder builder) {
        this.builder = builder;
    }

    private void display() {
        final SingleDateAndTimePicker picker = new SingleDateAndTimePicker(builder.context);
        if (builder.displayAmPm != null) {
            picker.setIsAmPm(builder.displayAmPm);
        }
        picker.setStepMinutes(builder.minutesStep);
        picker.setMinDate(builder.minDate);
        picker.setMaxDate(builder.maxDate);
        picker.setDefaultDate(builder.defaultDate);

        AlertDialog dialog = new AlertDialog.Builder(builder.context)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (builder.listener != null) {
                        builder.listener.onDateSelected(picker.getDate());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        if (builder.bottomSheet) {
            // Sits at the bottom of the screen, full width, like a sheet.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
        if (builder.mainColor != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(builder.mainColor);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(builder.mainColor);
        }
        if (builder.displayListener != null) {
            builder.displayListener.onDisplayed(picker);
        }
    }

    public static class Builder {
        private final Context context;
        private boolean bottomSheet;
        private Boolean displayAmPm;
        private int minutesStep = 1;
        private Date minDate;
        private Date maxDate;
        private Date defaultDate;
        private DisplayListener displayListener;
        private Integer mainColor;
        private Listener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Shows the dialog at the bottom of the screen. */
        public Builder bottomSheet() {
            bottomSheet = true;
            return this;
        }

        /** Accepted for the app's call; the wheels here are drawn flat. */
        public Builder curved() {
            return this;
        }

        public Builder displayAmPm(boolean displayAmPm) {
            this.displayAmPm = displayAmPm;
            return this;
        }

        public Builder minutesStep(int minutesStep) {
            this.minutesStep = minutesStep;
            return this;
        }

        public Builder minDateRange(Date minDate) {
            this.minDate = minDate;
            return this;
        }

        public Builder maxDateRange(Date maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public Builder defaultDate(Date defaultDate) {
            this.defaultDate = defaultDate;
            return this;
        }

        public Builder displayListener(DisplayListener displayListener) {
            this.displayListener = displayListener;
            return this;
        }

        /** Colours the dialog's buttons. */
        public Builder mainColor(int mainColor) {
            this.mainColor = mainColor;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public void display() {
            new SingleDateAndTimePickerDialog(this).display();
        }
    }
}
