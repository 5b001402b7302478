/*
 * Lets a driver move an order's pickup or drop-off window and submit it. onCreate copies the
 * intent extras into string fields, then initView calls getDate, which parses the order's current
 * window into Date fields that fill the labels and bound the two bottom-sheet pickers. Each pick
 * rewrites both the local and UTC strings of the leg chosen by status, and choosing From also
 * resets To to 20 minutes later. On submit, validation checks that To is not before From, and
 * api_reschedule sends that leg's four strings through the application's API task.
 */
package com.app.freshspin.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;

import com.app.freshspin.driver.R;
import com.app.freshspin.driver.appclass.FreshspinDriver;
import com.app.freshspin.driver.databinding.ActivityRescheduleBinding;
import com.app.freshspin.driver.retrofit.ApiCallback;
import com.app.freshspin.driver.retrofit.OnApiCallListerner;
import com.app.freshspin.driver.retrofit.model.BaseModel;
import com.app.freshspin.driver.utils.DateUtils;
import com.app.freshspin.driver.utils.Logger;
import com.app.freshspin.driver.utils.Utility;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RescheduleActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityRescheduleBinding binding;

    /**
     * Window strings in yyyy-MM-dd HH:mm:ss local form, each paired with a UTC version. Only the
     * pair matching status is rewritten by the pickers, and api_reschedule sends whatever the pair
     * holds, so a value never picked keeps the extra's text.
     */
    private String user_id="", order_id="",status="", pickup_from="", pickup_to="";
    private String  pickup_from_utc="", pickup_to_utc="",dropff_from="", dropoff_to="";
    private String  dropff_from_utc="", dropoff_to_utc="";
    /**
     * Picker bounds: currentDateTime is the From minimum and default, toDateTime_default the To
     * minimum (From + 20 minutes) and toDateTimeMax the To maximum. fromDateTime and toDateTime
     * are also what validation compares.
     */
    private Date currentDateTime,toDateTimeMax,fromDateTime, toDateTime,toDateTime_default;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reschedule);
        ButterKnife.bind(RescheduleActivity.this);
        // Must run before initView, since getDate reads status and the window strings set here; a
        // missing extra leaves its field null.
        getIntentData();
        initView();
    }

    private void getIntentData() {
        user_id = getIntent().getStringExtra("user_id");
        order_id = getIntent().getStringExtra("order_id");
        status = getIntent().getStringExtra("status");
        pickup_from = getIntent().getStringExtra("pickup_from");
        pickup_to = getIntent().getStringExtra("pickup_to");
        pickup_from_utc = getIntent().getStringExtra("pickup_from_utc");
        pickup_to_utc = getIntent().getStringExtra("pickup_to_utc");
        dropff_from = getIntent().getStringExtra("dropff_from");
        dropoff_to = getIntent().getStringExtra("dropoff_to");
        dropff_from_utc = getIntent().getStringExtra("dropff_from_utc");
        dropoff_to_utc = getIntent().getStringExtra("dropoff_to_utc");
    }

    private void getDate() {
        // Both pickers start from the current time rounded by DateUtils. The To bound becomes
        // 23:59 of the order's From day, and of the chosen day once a From time is picked.
        currentDateTime = DateUtils.getCurrentDateTimeWithQuarterRounding();
        // Placeholder maximum that is replaced below only when the order's window parses;
        // otherwise the To picker is capped at the rounded current time.
        toDateTimeMax = DateUtils.getCurrentDateTimeWithQuarterRounding();
        // The dates are seeded from the order only while no From time is held.
        if (fromDateTime == null) {
            DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            DateFormat labelFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US);
            try {
                // Any status other than pickup, ignoring case, reads the drop-off extras.
                if (status.equalsIgnoreCase("pickup")) {
                    fromDateTime = dateTimeFormat.parse(pickup_from);
                    toDateTime = dateTimeFormat.parse(pickup_to);
                    toDateTime_default = dateTimeFormat.parse(pickup_to);
                } else {
                    fromDateTime = dateTimeFormat.parse(dropff_from);
                    toDateTime = dateTimeFormat.parse(dropoff_to);
                    toDateTime_default = dateTimeFormat.parse(dropoff_to);
                }

                // The To minimum is recomputed as From + 20 minutes, replacing the parsed end: a
                // From of 10:00 gives a minimum of 10:20, while toDateTime keeps the order's own
                // end as the picker default.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(fromDateTime);
                calendar.add(Calendar.MINUTE, 20);
                toDateTime_default = calendar.getTime();
                // The latest selectable end time is 23:59 of the From day, as after a From pick.
                toDateTimeMax = endOfDay(fromDateTime);

                binding.tvRescheduleFromTime.setText(labelFormat.format(fromDateTime));
                binding.tvRescheduleToTime.setText(labelFormat.format(toDateTime));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initView() {
        getDate();

        // All four views share this activity as listener and are told apart by id in onClick.
        binding.imgLeftToolbar.setOnClickListener(this);
        binding.tvRescheduleFromTime.setOnClickListener(this);
        binding.tvRescheduleToTime.setOnClickListener(this);
        binding.tvRescheduleSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_left_Toolbar:
                onBackPressed();
                break;
            case R.id.tv_reschedule_fromTime:
                selectFromTime();
                break;
            case R.id.tv_reschedule_toTime:
                selectToTime();
                break;
            case R.id.tv_reschedule_submit:
                // validation returns true when the window is invalid, so the request is sent only
                // on false.
                if (!validation()) {
                    if (status.equalsIgnoreCase("pickup")) {
                        api_reschedule(user_id, order_id, true);
                    } else {
                        api_reschedule(user_id, order_id, false);
                    }
                }
                break;

        }
    }

    /**
     * driver_id receives user_id from onClick. The request sends the current field strings for the
     * chosen leg rather than arguments, so every picker update must happen before this call.
     * Request code 10 goes to ApiCallback; with no connection only a snackbar is shown.
     */
    private void api_reschedule(String driver_id, String order_id, boolean isPickup) {
        if (Utility.isInternetAvailable(RescheduleActivity.this)) {
            if(isPickup){
                ((FreshspinDriver) getApplication())
                        .getApiTask()
                        .order_reschedule_pickup(pickup_from, pickup_from_utc, pickup_to, pickup_to_utc,
                                driver_id, order_id,
                                new ApiCallback<BaseModel>(RescheduleActivity.this,
                                        10, new OnApiCallListerner() {
                                    @Override
                                    public void onSuccess(int requestCode, int resultCode, Object message) {
                                        // A reply that is not a BaseModel is ignored and the
                                        // screen stays open.
                                        if(message instanceof BaseModel){
                                            BaseModel mBaseModel = (BaseModel) message;
                                            Toast.makeText(getApplicationContext(),
                                                    mBaseModel.getResponse_msg(),
                                                    Toast.LENGTH_SHORT).show();
                                            // A pickup reschedule opens HomeActivity and finishes
                                            // this screen, while the drop-off branch below only
                                            // goes back.
                                            startActivity(new Intent(RescheduleActivity.this, HomeActivity.class));
                                            finish();
                                        }
                                    }
                                    @Override
                                    public void onError(int requestCode, int resultCode, String message) {
                                        // A failure only shows the message; the chosen times stay
                                        // in the fields, so the driver can submit again.
                                        Toast.makeText(getApplicationContext(), message,
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }));
            }else{
                ((FreshspinDriver) getApplication())
                        .getApiTask()
                        .order_reschedule_droppOff(dropff_from, dropff_from_utc, dropoff_to, dropoff_to_utc,
                                driver_id, order_id,
                                new ApiCallback<BaseModel>(RescheduleActivity.this,
                                        10, new OnApiCallListerner() {
                                    @Override
                                    public void onSuccess(int requestCode, int resultCode, Object message) {
                                        if(message instanceof BaseModel){
                                            BaseModel mBaseModel = (BaseModel) message;
                                            Toast.makeText(getApplicationContext(),
                                                    mBaseModel.getResponse_msg(),
                                                    Toast.LENGTH_SHORT).show();
                                            // Returns to the previous screen instead of opening
                                            // HomeActivity.
                                            onBackPressed();
                                        }
                                    }
                                    @Override
                                    public void onError(int requestCode, int resultCode, String message) {
                                        Toast.makeText(getApplicationContext(), message,
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }));
            }

        } else {
            Utility.snackBarShow(RescheduleActivity.this,getString(R.string.noNetwrok));
        }
    }

    /**
     * Opens a picker with one-minute steps that starts at the rounded current time and cannot go
     * below it. A pick overwrites both From and To for the current leg, so any earlier To choice
     * is discarded.
     */
    private void selectFromTime() {
        new SingleDateAndTimePickerDialog.Builder(this)
                .bottomSheet()
                .curved()
                .displayAmPm(true)
                .minutesStep(1)
                .minDateRange(currentDateTime)
                .defaultDate(currentDateTime)
                .displayListener(new SingleDateAndTimePickerDialog.DisplayListener() {
                    @Override
                    public void onDisplayed(SingleDateAndTimePicker picker) {
                        // Applies the minimum and default again on the shown picker, matching the
                        // builder settings.
                        picker.setMinDate(currentDateTime);
                        picker.setDefaultDate(currentDateTime);
                    }
                })
                .mainColor(getResources().getColor(R.color.colorPrimary))
                .listener(new SingleDateAndTimePickerDialog.Listener() {
                    @Override
                    public void onDateSelected(Date date) {
                        fromDateTime = date;
                        Logger.d("onDateSelecteddate:" + date);
                        DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                        DateFormat labelFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US);

                        binding.tvRescheduleFromTime.setText(labelFormat.format(date));

                        // Each pick stores the local string and its UTC conversion together, so
                        // the request carries a matching pair.
                        if (status.equalsIgnoreCase("pickup")) {
                            pickup_from = dateTimeFormat.format(date);
                            pickup_from_utc = DateUtils.convertLocalTimeZoneToUTC("yyyy-MM-dd HH:mm:ss", pickup_from);
                        } else{
                            dropff_from = dateTimeFormat.format(date);
                            dropff_from_utc = DateUtils.convertLocalTimeZoneToUTC("yyyy-MM-dd HH:mm:ss", dropff_from);
                        }
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);

                        // Setting To to From + 20 minutes keeps To after From: picking 09:15 sets
                        // both To and its minimum to 09:35.
                        calendar.add(Calendar.MINUTE, 20);
                        toDateTime = calendar.getTime();
                        toDateTime_default = calendar.getTime();

                        // latest selectable end time: 23:59 of the chosen day
                        toDateTimeMax = endOfDay(date);

                        binding.tvRescheduleToTime.setText(labelFormat.format(toDateTime));

                        // The derived To is written into the leg's strings as well, so submitting
                        // without opening the To picker still sends it.
                        if (status.equalsIgnoreCase("pickup")) {
                            pickup_to = dateTimeFormat.format(toDateTime);
                            pickup_to_utc = DateUtils.convertLocalTimeZoneToUTC("yyyy-MM-dd HH:mm:ss", pickup_to);
                        } else{
                            dropoff_to = dateTimeFormat.format(toDateTime);
                            dropoff_to_utc = DateUtils.convertLocalTimeZoneToUTC("yyyy-MM-dd HH:mm:ss", dropoff_to);
                        }
                    }
                }).display();
    }

    /**
     * The To picker starts at the current toDateTime and is bounded below by From + 20 minutes
     * (toDateTime_default) and above by 23:59 of the From day. It assumes toDateTime is non-null.
     */
    private void selectToTime() {
        new SingleDateAndTimePickerDialog.Builder(this)
                .bottomSheet()
                .curved()
                .displayAmPm(true)
                .minutesStep(1)
                .defaultDate(toDateTime)
                .minDateRange(toDateTime_default)
                .maxDateRange(toDateTimeMax)
                .displayListener(new SingleDateAndTimePickerDialog.DisplayListener() {
                    @Override
                    public void onDisplayed(SingleDateAndTimePicker picker) {
                        // Applies the default and both bounds again on the shown picker; they come
                        // from the latest From pick or from getDate.
                        picker.setDefaultDate(toDateTime);
                        picker.setMaxDate(toDateTimeMax);
                        picker.setMinDate(toDateTime_default);
                    }
                })
                .mainColor(getResources().getColor(R.color.colorPrimary))
                .listener(new SingleDateAndTimePickerDialog.Listener() {
                    @Override
                    public void onDateSelected(Date date) {
                        // Only the To side changes here; From and its UTC string keep their
                        // earlier values.
                        toDateTime = date;
                        Logger.d("onDateSelecteddate:" + date);
                        DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                        DateFormat labelFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US);

                        binding.tvRescheduleToTime.setText(labelFormat.format(date));

                        if (status.equalsIgnoreCase("pickup")) {
                            pickup_to = dateTimeFormat.format(date);
                            pickup_to_utc = DateUtils.convertLocalTimeZoneToUTC("yyyy-MM-dd HH:mm:ss", pickup_to);
                        }else{
                            dropoff_to = dateTimeFormat.format(date);
                            dropoff_to_utc = DateUtils.convertLocalTimeZoneToUTC("yyyy-MM-dd HH:mm:ss", dropoff_to);
                        }
                    }
                }).display();
    }

    /**
     * 23:59:00 of the given day.
     */
    private static Date endOfDay(Date day) {
        // The Calendar uses the device's default time zone, so the day boundary is local: 14:37:12
        // on a given day becomes 23:59:00 of that same day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        return calendar.getTime();
    }

    /**
     * Returns true, after a snackbar, only when To is strictly before From, so equal times pass. A
     * null date makes before throw; the exception is caught and the method yields false, so the
     * submission goes ahead.
     */
    private boolean validation() {
        try {
            if (toDateTime.before(fromDateTime)) {
                Utility.snackBarShow(this,
                        getResources().getString(R.string.please_select_time_validation));
                return true;
            }
            return false;
        } catch (Exception e) {

            e.printStackTrace();

        }
        return false;
    }

}
