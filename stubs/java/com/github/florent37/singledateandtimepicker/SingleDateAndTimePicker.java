/*
 * Stand-in for the SingleDateAndTimePicker view library, which no registry here serves. Written
 * for this app with only what it and the stand-in dialog use: a row of wheels (day, hour, minute
 * and AM/PM) built in code, bounds (setMinDate, setMaxDate), a starting value (setDefaultDate) and
 * getDate(). The chosen date is always kept within the bounds.
 */
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SingleDateAndTimePicker extends LinearLayout {

    /** Without bounds, the day wheel runs from 30 days before the chosen day to a year after. */
    private static final int DAYS_BEFORE = 30;
    private static final int DAYS_AFTER = 365;

    private final NumberPicker dayWheel;
    private final NumberPicker hourWheel;
    private final NumberPicker minuteWheel;
    private final NumberPicker amPmWheel;

    private Date minDate;
    private Date maxDate;
    private boolean amPm;
    private int stepMinutes = 1;

    /** The chosen date and time (seconds dropped unless a bound has them). */
    private final Calendar selected = Calendar.getInstance();
    /** Midnight of the day wheel's first entry, and how many days the wheel holds. */
    private final Calendar firstDay = Calendar.getInstance();
    private int dayCount;

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        amPm = !DateFormat.is24HourFormat(context);
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        dayWheel = addWheel(2f);
        hourWheel = addWheel(1f);
        minuteWheel = addWheel(1f);
        amPmWheel = addWheel(1f);
        dayWheel.setWrapSelectorWheel(false);
        refresh();
    }

    /** The earliest date that can be chosen; null for none. */
    public void setMinDate(Date date) {
        minDate = date == null ? null : new Date(date.getTime());
        refresh();
    }

    /** The latest date that can be chosen; null for none. */
    public void setMaxDate(Date date) {
        maxDate = date == null ? null : new Date(date.getTime());
        refresh();
    }

    /** Moves the wheels to this date (kept within the bounds). */
    public void setDefaultDate(Date date) {
        if (date != null) {
            selected.setTime(date);
            refresh();
        }
    }

    /** Hours 1-12 with an AM/PM wheel when true, 0-23 without it when false. */
    public void setIsAmPm(boolean amPm) {
        this.amPm = amPm;
        refresh();
    }

    /** The minute wheel moves in steps of this many minutes. */
    public void setStepMinutes(int stepMinutes) {
        this.stepMinutes = Math.max(1, Math.min(30, stepMinutes));
        refresh();
    }

    /** The chosen date, within the bounds. When they conflict, the minimum wins. */
    public Date getDate() {
        return clamp(selected.getTime());
    }

    private NumberPicker addWheel(float weight) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return wheel;
    }

    private Date clamp(Date date) {
        long time = date.getTime();
        if (maxDate != null && time > maxDate.getTime()) {
            time = maxDate.getTime();
        }
        if (minDate != null && time < minDate.getTime()) {
            time = minDate.getTime();
        }
        return new Date(time);
    }

    /** Keeps the chosen date within the bounds, rebuilds every wheel and shows the date on them. */
    private void refresh() {
        selected.setTime(clamp(selected.getTime()));
        buildDayWheel();
        setLabels(hourWheel, hourLabels());
        setLabels(minuteWheel, minuteLabels());
        DateFormatSymbols symbols = DateFormatSymbols.getInstance();
        setLabels(amPmWheel, symbols.getAmPmStrings());
        amPmWheel.setVisibility(amPm ? View.VISIBLE : View.GONE);
        showSelected();
    }

    private void buildDayWheel() {
        Calendar start = Calendar.getInstance();
        if (minDate != null) {
            start.setTime(minDate);
        } else {
            start.setTime(selected.getTime());
            start.add(Calendar.DAY_OF_YEAR, -DAYS_BEFORE);
        }
        toMidnight(start);
        Calendar end = Calendar.getInstance();
        if (maxDate != null) {
            end.setTime(maxDate);
        } else {
            end.setTime(selected.after(start) ? selected.getTime() : start.getTime());
            end.add(Calendar.DAY_OF_YEAR, DAYS_AFTER);
        }
        toMidnight(end);
        if (end.before(start)) {
            end.setTime(start.getTime());
        }

        firstDay.setTime(start.getTime());
        Calendar today = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("EEE d MMM", Locale.getDefault());
        List<String> labels = new ArrayList<>();
        Calendar day = (Calendar) start.clone();
        while (!day.after(end)) {
            labels.add(sameDay(day, today) ? "Today" : format.format(day.getTime()));
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        dayCount = labels.size();
        setLabels(dayWheel, labels.toArray(new String[0]));
    }

    private String[] hourLabels() {
        String[] labels = new String[amPm ? 12 : 24];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = amPm ? String.valueOf(i + 1) : String.format(Locale.US, "%02d", i);
        }
        return labels;
    }

    private String[] minuteLabels() {
        String[] labels = new String[(59 / stepMinutes) + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.format(Locale.US, "%02d", i * stepMinutes);
        }
        return labels;
    }

    /** Each wheel's value is an index 0..n-1 into its labels. */
    private static void setLabels(NumberPicker wheel, String[] labels) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
    }

    /** Puts the chosen date on the wheels (setValue doesn't call the change listener). */
    private void showSelected() {
        Calendar day = (Calendar) firstDay.clone();
        int dayIndex = 0;
        while (dayIndex < dayCount - 1 && !sameDay(day, selected)) {
            day.add(Calendar.DAY_OF_YEAR, 1);
            dayIndex++;
        }
        dayWheel.setValue(dayIndex);
        int hour = selected.get(Calendar.HOUR_OF_DAY);
        hourWheel.setValue(amPm ? (hour % 12 == 0 ? 12 : hour % 12) - 1 : hour);
        minuteWheel.setValue(selected.get(Calendar.MINUTE) / stepMinutes);
        amPmWheel.setValue(hour >= 12 ? 1 : 0);
    }

    /** A wheel was turned: read all wheels, keep the result within the bounds and show it. */
    private void onWheelChanged() {
        Calendar chosen = (Calendar) firstDay.clone();
        chosen.add(Calendar.DAY_OF_YEAR, dayWheel.getValue());
        int hour = amPm
                ? (hourWheel.getValue() + 1) % 12 + (amPmWheel.getValue() == 1 ? 12 : 0)
                : hourWheel.getValue();
        chosen.set(Calendar.HOUR_OF_DAY, hour);
        chosen.set(Calendar.MINUTE, minuteWheel.getValue() * stepMinutes);
        chosen.set(Calendar.SECOND, 0);
        chosen.set(Calendar.MILLISECOND, 0);
        selected.setTime(clamp(chosen.getTime()));
        showSelected();
    }

    private static void toMidnight(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
