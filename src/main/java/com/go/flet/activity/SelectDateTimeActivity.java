/*
 * Lets the user choose a future date and time for a request. The request comes in through the
 * sticky EventRequestSelected subscription; in edit or instant-schedule mode, the calendar and
 * both labels are filled from the request's local time. The two pickers write into one shared
 * calendar and into the labels. Continue checks that both are set and that the time is in the
 * future; in schedule mode it closes early if nothing changed. An existing request in schedule
 * mode is updated on the backend, fetched again and posted as a sticky EventRequestChange; any
 * other request is posted back as EventRequestSelected.
 */
package com.go.flet.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.go.flet.AppController;
import com.go.flet.R;
import com.go.flet.eventbus.EventRequestChange;
import com.go.flet.eventbus.EventRequestSelected;
import com.go.flet.eventbus.GlobalBus;
import com.go.flet.models.Request;
import com.go.flet.models.SuccessResponse;
import com.go.flet.utils.datetimeutils.DateTimeUtils;
import com.go.flet.web.FleteNetworkHelper;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.ParsedRequestListener;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectDateTimeActivity extends BaseActivity {

    private TextView tvDate, tvTime;
    /**
     * Shared by both pickers and the continue check: the date listener sets year, month and day,
     * the time listener sets hour and minute, and seconds keep whatever value the calendar already
     * had.
     */
    Calendar calendar = Calendar.getInstance();
    DatePickerDialog datePickerDialog;
    TimePickerDialog timePickerDialog;
    Button btnContinue;
    private boolean isEditSchedule;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_date_time);
        setupActionBar(R.string.title_date_time);
        tvDate = findViewById(R.id.dateOfBirth);
        tvTime = findViewById(R.id.timeOfBirth);
        btnContinue = findViewById(R.id.btn_continue);
        // This flag or the `is_instant_schedule` extra turns on schedule mode, which pre-fills
        // values and allows the unchanged-value early exit.
        isEditSchedule = getIntent().getBooleanExtra(getString(R.string.isEditSchedule), false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        tvDate.setOnClickListener(v -> {
            // The picker opens on the calendar's current date and changes only year, month and
            // day, so a time chosen earlier is kept.
            datePickerDialog = new DatePickerDialog(SelectDateTimeActivity.this, R.style.DialogTheme, (datePicker, year, month, dayOfMonth) -> {
                calendar.set(year, month, dayOfMonth);
                // `DateTimeUtils` holds one time zone for all callers; the label is formatted in
                // the device zone, and the zone is then set back to "UTC".
                DateTimeUtils.setTimeZone(TimeZone.getDefault().getID());
                tvDate.setText(
                        DateTimeUtils.formatWithPattern(calendar.getTime(), "dd/MM/yyyy"));
                DateTimeUtils.setTimeZone("UTC");
            }, calendar
                    .get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // Only past days are blocked here; the time of day is checked when Continue is
            // pressed.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
            datePickerDialog.show();
        });

        tvTime.setOnClickListener(v -> {
            timePickerDialog = new TimePickerDialog(SelectDateTimeActivity.this, R.style.TimePickerDialogTheme, (timePicker, hourOfDay, minute) -> {
                calendar.setTime(calendar.getTime());
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                DateTimeUtils.setTimeZone(TimeZone.getDefault().getID());
                tvTime.setText(
                        DateTimeUtils.formatWithPattern(calendar.getTime(), "HH:mm"));
            }, calendar
                    .get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
            timePickerDialog.setTitle(R.string.pick_time);
            // The dialog opens on the current clock time rather than the calendar's hour and
            // minute.
            timePickerDialog.updateTime(Calendar.getInstance().get(Calendar.HOUR_OF_DAY),Calendar.getInstance().get(Calendar.MINUTE));
            timePickerDialog.show();

        });

        btnContinue.setOnClickListener(v -> {
            // An empty label means that field was never picked or pre-filled.
            if (android.text.TextUtils.isEmpty(tvDate.getText().toString().trim())) {
                Toast.makeText(SelectDateTimeActivity.this, R.string.select_date, Toast.LENGTH_SHORT).show();
            } else if (android.text.TextUtils.isEmpty(tvTime.getText().toString().trim())) {
                Toast.makeText(SelectDateTimeActivity.this, R.string.select_time_msg, Toast.LENGTH_SHORT).show();
            } else {

                Date stampSelectedTime = calendar.getTime();
                Date currentTimeStamp = Calendar.getInstance(TimeZone.getDefault()).getTime();

                boolean isSchedule = isEditSchedule ||
                        getIntent().getBooleanExtra(getString(R.string.is_instant_schedule), false);

                // If both labels still match the request's time in the same "dd/MM/yyyy" and
                // "HH:mm" patterns, the screen just closes, with no result and no network call.
                if (isSchedule) {
                    Date dateSchedule = selectdRequest.getServerTimeToLocalTime().getTime();
                    if (tvDate.getText().toString().equals(
                            DateTimeUtils.formatWithPattern(dateSchedule, "dd/MM/yyyy")) &&
                            tvTime.getText().toString()
                                    .equals(DateTimeUtils.formatWithPattern(dateSchedule, "HH:mm"))) {
                        finish();
                        return;
                    }
                }
                // The chosen moment must be strictly later than now, in milliseconds; otherwise a
                // toast asks for a future time and nothing changes.
                if (stampSelectedTime.getTime() > currentTimeStamp.getTime()) {
                    // The request object is updated in place before being sent or posted: new date
                    // and time, status "0", and marked as not instant.
                    selectdRequest.setDateTime(calendar);
                    selectdRequest.setRequestStatus(true);
                    selectdRequest.setStatus("0");
                    selectdRequest.setInstantRequest(false);

                    // Only a request with an id, edited in schedule mode, goes to the backend; any
                    // other request is handed back through a sticky EventRequestSelected.
                    if (isSchedule && selectdRequest.getId() != null) {
                        FleteNetworkHelper.getInstance(SelectDateTimeActivity.this)
                                .updateRequest(selectdRequest, new ParsedRequestListener<SuccessResponse>() {
                                    @Override
                                    public void onError(ANError error) {
                                        String err = error.getMessage() != null ? error.getMessage() : getString(R.string.something_went_wrong);
                                        Toast.makeText(SelectDateTimeActivity.this, err, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onResponse(SuccessResponse response) {
                                        if (response.isStatus()) {
                                            // After a successful update, the request is fetched
                                            // again; either way an EventRequestChange is posted
                                            // and the screen closes with RESULT_OK.
                                            FleteNetworkHelper.getInstanceWithoutDialog(SelectDateTimeActivity.this)
                                                    .viewRequest(selectdRequest.getId(), new ParsedRequestListener<Request>() {
                                                        @Override
                                                        public void onError(ANError error) {
                                                            // If the fetch fails, the event carries the local
                                                            // copy updated above.
                                                            GlobalBus.getBus().postSticky(new EventRequestChange(selectdRequest));
                                                            Toast.makeText(SelectDateTimeActivity.this, R.string.request_has_been_changed_and_sent_to_the_drivers, Toast.LENGTH_SHORT).show();
                                                            setResult(RESULT_OK);
                                                            finish();
                                                        }

                                                        @Override
                                                        public void onResponse(Request requestActive) {
                                                            // The global selected request is replaced with the
                                                            // copy fetched from the server.
                                                            AppController.selectedRequest = requestActive;
                                                            GlobalBus.getBus().postSticky(new EventRequestChange(requestActive));
                                                            Toast.makeText(SelectDateTimeActivity.this, R.string.request_has_been_changed_and_sent_to_the_drivers, Toast.LENGTH_SHORT).show();
                                                            setResult(RESULT_OK);
                                                            finish();
                                                        }
                                                    });

                                        } else {
                                            // A false status shows the server message, or a
                                            // generic one, and keeps the screen open for another
                                            // try.
                                            String err = response.getMessage() != null ? response.getMessage() : getString(R.string.something_went_wrong);
                                            Toast.makeText(SelectDateTimeActivity.this, err, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    } else {
                        GlobalBus.getBus().postSticky(new EventRequestSelected(selectdRequest));
                        setResult(RESULT_OK);
                        finish();
                    }

                } else {
                    Toast.makeText(SelectDateTimeActivity.this, getString(R.string.please_select_feature_time), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Set only by `onRequestSelected`; Continue reads it, so the event must arrive before the
     * button is pressed.
     */
    Request selectdRequest;

    /**
     * Sticky delivery on the main thread means the latest event arrives even if it was posted
     * before subscribing, and the views can be updated directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRequestSelected(EventRequestSelected event) {
        selectdRequest = event.getRequest();
        if (selectdRequest.isInstantRequest()) {
            btnContinue.setText(R.string.title_date_time);
        }
        // The pre-filled labels use the same patterns as the check at Continue, so an unchanged
        // schedule is detected and the screen closes without a request.
        if (isEditSchedule || getIntent().getBooleanExtra(getString(R.string.is_instant_schedule), false)) {
            Date dateSchedule = selectdRequest.getServerTimeToLocalTime().getTime();
            calendar.setTime(dateSchedule);
            tvDate.setText(
                    DateTimeUtils.formatWithPattern(dateSchedule, "dd/MM/yyyy"));
            tvTime.setText(
                    DateTimeUtils.formatWithPattern(dateSchedule, "HH:mm"));

        }

    }
}
