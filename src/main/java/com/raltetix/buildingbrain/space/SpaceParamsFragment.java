/*
 * Collects booking parameters (a date, start and end times, a period choice and terms agreement)
 * and passes each user change to SpaceParamsPresenter, which formats the values and pushes them
 * back through the SpaceParamsView methods here. The proceed menu item and the see-availability
 * button start presenter lookups, and the results leave through the Callback that the host
 * activity must implement. The presenter field stays null until onCreateView injects it and
 * attaches this fragment, and onDestroy detaches it again.
 */
package com.raltetix.buildingbrain.space;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TimePicker;
import android.widget.Toast;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseFragment;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.databinding.FragmentSpaceParamsBinding;
import com.raltetix.buildingbrain.util.Utils;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class SpaceParamsFragment extends BaseFragment implements SpaceParamsView {

    /* Constants */
    private static final String START_PARAM = "com.raltetix.buildingbrain.space.startExtra";
    /**
     * Argument keys for the start and end values given to newInstance; they are read back in
     * onCreateView.
     */
    private static final String END_PARAM = "com.raltetix.buildingbrain.space.endExtra";

    /* Views */
    private FragmentSpaceParamsBinding binding;

    /* Data */
    private ProgressDialog progressDialog;

    /**
     * Filled by the fragment component in onCreateView, so it is null before that call, which is
     * why onDestroy checks it.
     */
    @Inject
    SpaceParamsPresenter presenter;

    /**
     * Host activity cast in onAttach; receives room lists found by the presenter.
     */
    private Callback callback;

    private DatePickerDialog.OnDateSetListener dateFromListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months run 0 to 11 while Joda LocalDate expects 1 to 12, so the picked
            // month is shifted by one before it reaches the presenter.
            presenter.updateDateFrom(year, monthOfYear + 1, dayOfMonth);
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

    /**
     * Each fixed period sets preset times before the period, for example first half gives 08:00 to
     * 13:00. updatePeriod comes last, and the view callback it triggers disables the time fields
     * for every value except "hour".
     */
    private RadioGroup.OnCheckedChangeListener periodCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            switch (checkedId) {
                case R.id.full_day_radioButton:
                    presenter.updateTimeFrom(8, 0);
                    presenter.updateTimeTo(18, 0);
                    presenter.updatePeriod("full");
                    break;
                case R.id.first_half_radioButton:
                    presenter.updateTimeFrom(8, 0);
                    presenter.updateTimeTo(13, 0);
                    presenter.updatePeriod("half");
                    break;
                case R.id.second_half_radioButton:
                    presenter.updateTimeFrom(13, 0);
                    presenter.updateTimeTo(18, 0);
                    presenter.updatePeriod("half");
                    break;
                case R.id.hours_radioButton:
                    // Hourly mode keeps whatever times are already set and only re-enables the
                    // time fields.
                    presenter.updatePeriod("hour");
                    break;

            }
        }
    };

    /**
     * start and end travel as epoch seconds; the presenter multiplies them by 1000 and ignores
     * values of zero or less, so passing 0 leaves those fields empty.
     */
    public static SpaceParamsFragment newInstance(long start, long end) {
        SpaceParamsFragment fragment = new SpaceParamsFragment();
        Bundle args = new Bundle();
        args.putLong(START_PARAM, start);
        args.putLong(END_PARAM, end);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that does not implement Callback fails here at attach time, rather than
        // later on the first result, with a message naming the required interface.
        try {
            callback = (Callback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement SpaceParamsFragment.Callback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, so the proceed action appears.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSpaceParamsBinding.inflate(inflater, container, false);
        binding.setFragment(this);

        // Injection must come before attachView and before the updateDateFrom and updateDateTo
        // calls below, because those calls go through the presenter and write back into the
        // binding.
        getFragmentComponent().inject(this);
        presenter.attachView(this);

        // One dialog per view creation; showLoadingIndicator and hideLoadingIndicator reuse it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.searching_spaces));

        long start = getArguments().getLong(START_PARAM);
        long end = getArguments().getLong(END_PARAM);
        presenter.updateDateFrom(start);
        presenter.updateDateTo(end);

        binding.periodRadioGroup.setOnCheckedChangeListener(periodCheckedChangeListener);

        // Setting text to TC link in the presence of a link
        StringBuilder sb = new StringBuilder();
        sb.append("I have read and agree to the <a href='lauch.TcActivity://'>Terms and Conditions</a>");

        // Html.fromHtml turns the anchor into a link span, and LinkMovementMethod is what makes
        // that span respond to taps inside the TextView.
        binding.tcTextView.setText(Html.fromHtml(sb.toString()));
        binding.tcTextView.setClickable(true);
        binding.tcTextView.setMovementMethod(LinkMovementMethod.getInstance());

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        // Dismisses a dialog that is still showing so it is not left open after the fragment is
        // destroyed.
        if (progressDialog != null) hideLoadingIndicator();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_proceed, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The proceed item is reported as handled even when the network check fails and no lookup
        // starts.
        if (item.getItemId() == R.id.action_proceed) {
            if (Utils.checkNetwork(getContext())) {
                presenter.processSpaceParams();
            }
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    public void onDateClick(View view) {
        // The dialog opens on today; the month is shifted down by one because DatePicker counts
        // months from 0.
        DateTime dateTime = new DateTime();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                R.style.DialogTheme,
                dateFromListener,
                dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
        datePickerDialog.show();
    }

    public void onTimeFromClick(View view) {
        DateTime dateTime = new DateTime();
        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(),
                R.style.DialogTheme,
                timeFromListener,
                dateTime.getHourOfDay() < 23 ? dateTime.getHourOfDay() + 1 : 0, 0, true);
        timePickerDialog.show();
    }

    public void onTimeToClick(View view) {
        DateTime dateTime = new DateTime();
        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(),
                R.style.DialogTheme,
                timeToListener,
                dateTime.getHourOfDay() < 23 ? dateTime.getHourOfDay() + 1 : 0, 0, true);
        timePickerDialog.show();
    }

    public void onSeeAvailabilityClick(View view) {
        presenter.onSeeAvailabilityClick();
    }

    @Override
    public void showLoadingIndicator() {
        progressDialog.show();
    }

    @Override
    public void hideLoadingIndicator() {
        // Guarded so that a call from onDestroy with nothing showing does nothing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /* SpaceParamsView overrides */

    @Override
    public void updateDateFrom(String date) {
        binding.dateFromEditText.setText(date);
    }

    @Override
    public void updateTimeFrom(String time) {
        binding.timeFromEditText.setText(time);
    }

    @Override
    public void updateDateTo(String date) {

    }

    @Override
    public void updateTimeTo(String time) {
        binding.timeToEditText.setText(time);
    }

    /**
     * Passes the presenter's result, with start and end in epoch seconds, straight to the host.
     */
    @Override
    public void showAvailableSpacesUi(List<Room> roomList, long start, long end, String period) {
        callback.onAvailableRooms(roomList, start, end, period);
    }

    @Override
    public void showPopupMessage(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(String text) {
        binding.messageTextView.setText(text);
        binding.messageTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMessage() {
        binding.messageTextView.setVisibility(View.GONE);
    }

    @Override
    public void showAvailabilityTable(List<Room> rooms) {
        callback.onAvailabilityTable(rooms);
    }

    /**
     * Driven by updatePeriod; only the "hour" period enables manual time entry.
     */
    @Override
    public void updateDatesAvailability(boolean enabled) {
        binding.timeFromEditText.setEnabled(enabled);
        binding.timeToEditText.setEnabled(enabled);
    }

    public void onTcCheckBoxClick(View v) {
        // Is the view now checked?
        boolean checked = ((CheckBox) v).isChecked();
        presenter.setTcAgreementChecked(checked);
    }

    /**
     * Implemented by the host activity, which receives both kinds of room lists the presenter
     * finds.
     */
    public interface Callback {
        void onAvailableRooms(List<Room> rooms, long start, long end, String period);
        void onAvailabilityTable(List<Room> rooms);
    }
}
