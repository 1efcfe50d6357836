/*
 * Lets the user pick a date plus a start and end time for a desk search, then passes the desks
 * found to the hosting activity. Picker callbacks send the chosen values to SuitableDeskPresenter,
 * which formats them and calls back updateDateFrom, updateTimeFrom and updateTimeTo to fill the
 * text fields. The proceed menu item asks the presenter to validate the values and search. Results
 * come back through showAvailableDesksUi, which forwards them to the Callback that the host
 * context must implement.
 */
package com.raltetix.buildingbrain.desk;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseFragment;
import com.raltetix.buildingbrain.data.model.RoomDesks;
import com.raltetix.buildingbrain.databinding.DialogSuitableDeskBinding;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class SuitableDeskDialog extends BaseFragment implements SuitableDeskView {

    @Inject SuitableDeskPresenter presenter;

    public interface Callback {
        /**
         * Receives a non-empty result list plus the start and end of the search window, in whole
         * seconds since the epoch as computed by the presenter.
         */
        void onAvailableDesks(List<RoomDesks> roomDesksList, long start, long end);
    }

    private DialogSuitableDeskBinding binding;
    private Callback callback;
    private ProgressDialog progressDialog;

    private DatePickerDialog.OnDateSetListener dateFromListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months start at zero but LocalDate months start at one. So picking March
            // arrives here as 2 and is passed on as 3.
            presenter.updateDate(year, monthOfYear + 1, dayOfMonth);
        }
    };

    private TimePickerDialog.OnTimeSetListener timeFromListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            presenter.updateTimeFrom(hourOfDay, minute);
        }
    };

    private TimePickerDialog.OnTimeSetListener timeToListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            presenter.updateTimeTo(hourOfDay, minute);
        }
    };

    public static SuitableDeskDialog newInstance() {
        return new SuitableDeskDialog();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host context must implement Callback; otherwise attaching fails with a
            // ClassCastException that names the context.
            callback = (Callback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement SpaceParamsFragment.Callback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSuitableDeskBinding.inflate(inflater, container, false);
        binding.setFragment(this);

        // Injection must come before attachView. The progress dialog is created below, so loading
        // can only be shown after this method has run.
        getFragmentComponent().inject(this);
        presenter.attachView(this);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.searching_desks));
        return binding.getRoot();
    }

    @Override public void onDestroy() {
        // A search may still be running, so its progress dialog is closed before the fragment is
        // destroyed rather than left behind the screen.
        if (progressDialog != null) hideLoadingIndicator();
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_proceed, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_proceed) {
            presenter.processDeskParams();
            // Returning true marks the proceed item as handled, so it is not passed further.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onDateClick(View view){
        DateTime now = new DateTime();
        // Opens on today's date. Joda months are shifted down by one to match the picker's
        // zero-based months.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.DialogTheme, dateFromListener,
                now.getYear(), now.getMonthOfYear() - 1, now.getDayOfMonth());
        datePickerDialog.show();
    }

    public void onTimeFromClick(View view){
        DateTime now = new DateTime();
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                getContext(), R.style.DialogTheme, timeFromListener,
                now.getHourOfDay() < DateTimeConstants.HOURS_PER_DAY - 1 ? now.getHourOfDay() + 1 : 0,
                00,
                true);
        timePickerDialog.show();
    }

    public void onTimeToClick(View view){
        DateTime now = new DateTime();
        // Uses the same next-hour default as the start-time picker but reports to the end-time
        // listener.
        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), R.style.DialogTheme, timeToListener,
                now.getHourOfDay() < DateTimeConstants.HOURS_PER_DAY - 1 ? now.getHourOfDay() + 1 : 0,
                00,
                true);
        timePickerDialog.show();
    }

    @Override public void showLoadingIndicator() {
        // Requires onCreateView to have run, because progressDialog is created there.
        progressDialog.show();
    }

    @Override public void hideLoadingIndicator() {
        // Does nothing when the dialog is not showing, so onDestroy can call it whenever the
        // dialog exists.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override public void updateDateFrom(String dateFrom) {
        binding.dateFromEditText.setText(dateFrom);
    }

    @Override public void updateTimeFrom(String timeFrom) {
        binding.timeFromEditText.setText(timeFrom);
    }

    @Override public void updateDateTo(String dateTo) {
    }

    @Override public void updateTimeTo(String timeTo) {
        binding.timeToEditText.setText(timeTo);
    }

    @Override public void showAvailableDesksUi(List<RoomDesks> roomDesksList, long start, long end) {
        // Requires onAttach to have set callback; the host decides what to do with the results.
        callback.onAvailableDesks(roomDesksList, start, end);
    }

    @Override public void showPopupMessage(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
    }

    @Override public void showMessage(String text) {
        // Unlike the popup, this message stays on screen until hideMessage runs, which the
        // presenter calls when a new search starts.
        binding.messageTextView.setText(text);
        binding.messageTextView.setVisibility(android.view.View.VISIBLE);
    }

    @Override public void hideMessage() {
        binding.messageTextView.setVisibility(android.view.View.GONE);
    }
}
