/*
 * Edits a single meeting as a passive view: every field tap, picker result and menu action is
 * forwarded to the injected presenter, which answers through the MeetingView callbacks that write
 * formatted text into the bound layout. The meeting arrives parceled in the launching intent and
 * is handed to the presenter in onCreate. Participants and a space are chosen in other activities
 * started for result, and onActivityResult routes their replies back to the presenter by request
 * code. The presenter stays attached from onCreate until onDestroy.
 */
package com.raltetix.buildingbrain.meeting;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.common.primitives.Ints;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseActivity;
import com.raltetix.buildingbrain.data.model.Meeting;
import com.raltetix.buildingbrain.databinding.ActivityMeetingBinding;
import com.raltetix.buildingbrain.space.BookSpaceActivity;
import com.raltetix.buildingbrain.space.PaymentDialog;
import com.raltetix.buildingbrain.util.ui.SingleStringDialog;

import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.parceler.Parcels;

public class MeetingActivity extends BaseActivity implements MeetingView {
    /**
     * Intent key under which start places the Parceler-wrapped Meeting and onCreate reads it back.
     */
    public static final String MEETING_EXTRA="com.raltetix.buildingbrain.meeting.meetingExtra";
    /**
     * Request codes that let onActivityResult tell a space booking reply from a participants
     * reply; they only need to differ from each other.
     */
    private static final int BOOK_SPACE_REQUEST_CODE=21;
    private static final int MEETING_CONTACTS_REQUEST_CODE=41;
    @Inject MeetingPresenter presenter;
    private ActivityMeetingBinding binding;
    private DatePickerDialog.OnDateSetListener dateFromListener=new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based, so picking March arrives as 2 and the presenter
            // receives 3.
            presenter.updateDate(year,monthOfYear+1,dayOfMonth);

        }
    };
    /**
     * Begin and end times use separate listeners, so the same picker result reaches
     * updateBeginTime or updateEndTime depending on which field opened the picker.
     */
    private TimePickerDialog.OnTimeSetListener timeFromListener=new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            presenter.updateBeginTime(hourOfDay,minute);

        }
    };
    private TimePickerDialog.OnTimeSetListener timeToListener=new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            presenter.updateEndTime(hourOfDay,minute);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_meeting);
        // Injection must come before attachView and setMeeting, because both go through the
        // presenter field that inject fills.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        Meeting meeting= Parcels.unwrap(getIntent().getParcelableExtra(MEETING_EXTRA));
        presenter.setMeeting(meeting);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is routed through onBackPressed, giving it the same effect as the Back
        // key.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save_remove, menu);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs before the menu is shown: it clears the save item's icon and relabels the shared
        // cancel item with the meeting-specific text.
        menu.findItem(R.id.action_save).setIcon(null);
        menu.findItem(R.id.action_cancel).setTitle(R.string.cancel_meeting);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId()==R.id.action_save) {
            presenter.onSaveClicked();
        }
        if (item.getItemId()==R.id.action_cancel) {
            presenter.onCancelClicked();
        }

        // Both ids are checked independently, and the event still goes to the superclass, so the
        // return value does not mark it as handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled replies are ignored entirely, leaving the meeting unchanged.
        if (resultCode==RESULT_OK) {
            if (requestCode==BOOK_SPACE_REQUEST_CODE) {
                int spaceId = data.getIntExtra("com.raltetix.buildingbrain.space.spaceIdExtra", 0);
                long bookingId = data.getLongExtra("com.raltetix.buildingbrain.space.bookingSpaceIdExtra", 0);
                String spaceName = data.getStringExtra("com.raltetix.buildingbrain.space.spaceNameExtra");
                String cost = data.getStringExtra("com.raltetix.buildingbrain.space.bookingCostExtra");
                // Ints.tryParse returns null for text that is not a whole number. A cost of "150"
                // yields 150 and a payment request, while "0" or "12.50" yields none. The space is
                // recorded either way, after any payment request.
                Integer payment = Ints.tryParse(cost);
                // A booking with a positive cost has to be paid for
                if (payment != null && payment > 0) {
                    presenter.onShouldPayForBooking(spaceId, spaceName, bookingId, payment);
                }
                presenter.updateSpace(spaceId, bookingId, spaceName);
            } else if (requestCode==MEETING_CONTACTS_REQUEST_CODE){
                // The participants screen returns the whole edited meeting, which replaces the
                // presenter's copy.
                Meeting meeting=Parcels.unwrap(data.getParcelableExtra("com.raltetix.buildingbrain.meetingExtra"));
                presenter.setMeeting(meeting);
            }
        }
    }

    public void onTitleClick(View v) {
        presenter.onTitleClick();
    }

    public void onDateClick(View v) {
        DateTime now=new DateTime();
        // Opens on today; Joda months are 1-based while the picker's are 0-based, hence the minus
        // one.
        DatePickerDialog dialog=new DatePickerDialog(this,R.style.DialogTheme,dateFromListener,now.getYear(),now.getMonthOfYear()-1,now.getDayOfMonth());

        dialog.show();
    }

    public void onTimeFromClick(View view) {
        DateTime now=new DateTime();
        // Preselects the next whole hour in 24-hour mode: at 14:35 it opens at 15:00, and after
        // 23:00 it wraps to 0:00 because 24 is not a valid hour.
        TimePickerDialog  dialog=new TimePickerDialog(this,R.style.DialogTheme,timeFromListener,now.getHourOfDay()<23?now.getHourOfDay()+1:0,
                0,true);
        dialog.show();
    }

    public void onTimeToClick(View view) {
        DateTime now=new DateTime();
        // Uses the same next-hour default as the begin-time picker; only the listener differs.
        TimePickerDialog  dialog=new TimePickerDialog(this,R.style.DialogTheme,timeToListener,now.getHourOfDay()<23?now.getHourOfDay()+1:0,
                0,true);
        dialog.show();    }

    public void onInviteParticipantsClick(View v) {
        presenter.onInviteParticipantsClick();
    }

    public void onSpaceClick(View v) {
        presenter.onSpaceClick();
    }

    /**
     * Entry point used by the list screen, which passes either a fetched meeting or a new empty
     * one.
     */
    public static void start(Context context, Meeting meeting) {
        Intent starter = new Intent(context, MeetingActivity.class);
        starter.putExtra(MEETING_EXTRA, Parcels.wrap(meeting));
        context.startActivity(starter);
    }


    @Override
    public void showLoadingIndicator() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        binding.progressBar.setVisibility(View.GONE);

    }

    @Override
    public void showPopupMessage(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();

    }

    @Override
    public void showMeeting(Meeting meeting) {
        // Fields are overwritten only when the meeting has a value, so an empty new meeting leaves
        // whatever text the fields already hold.
        if (!meeting.getName().isEmpty()) {
            binding.meetingNameEditText.setText(meeting.getName());
        }
        if (meeting.getBeginDate()>0) {
            // Begin and end dates are stored in seconds and multiplied by 1000 for Joda's
            // millisecond printing, using the default locale's long date and short time styles;
            // zero means unset.
            binding.dateFromEditText.setText(DateTimeFormat.longDate().withLocale(Locale.getDefault()).print(meeting.getBeginDate()*1000));
            binding.timeFromEditText.setText(DateTimeFormat.shortTime().withLocale(Locale.getDefault()).print(meeting.getBeginDate()*1000));
        }
        if (meeting.getEndDate()>0) {
            binding.timeToEditText.setText(DateTimeFormat.shortTime().withLocale(Locale.getDefault()).print(meeting.getEndDate()*1000));
        }
        if (meeting.getRoomName()!=null && !meeting.getRoomName().isEmpty()) {
            binding.bookSpaceEditText.setText(meeting.getRoomName());
        }

        // The participant count is always shown, including zero, through a plural resource that
        // picks the wording for that count.
        int meetingParticipansCount=meeting.getMeetingParticipants().size();

        binding.meetingInviteParticipantsEditText.setText(getResources().getQuantityString(R.plurals.participants_amount,meetingParticipansCount, meetingParticipansCount));
    }

    @Override
    public void updateMeetingTitle(String title) {
        binding.meetingNameEditText.setText(title);

    }

    @Override
    public void updateDateFrom(String dateFrom) {
        binding.dateFromEditText.setText(dateFrom);

    }

    @Override
    public void updateTimeFrom(String timeFrom) {
        binding.timeFromEditText.setText(timeFrom);
    }

    @Override
    public void updateDateTo(String dateTo) {

    }

    @Override
    public void updateTimeTo(String timeTo) {
        binding.timeToEditText.setText(timeTo);
    }

    @Override
    public void updateSpace(String roomName) {
        binding.bookSpaceEditText.setText(roomName);
    }

    @Override
    public void showTitleDialog(String currentName) {
        SingleStringDialog.getDialog(this, getString(R.string.set_meeting_name), currentName, new SingleStringDialog.ValueListener() {
            @Override
            public void onValue(String value) {
                presenter.updateMeetingName(value);
            }
        }).show();
    }


    @Override
    public void showMeetingParticipantsDialog() {
        // Hands the presenter's current meeting to the participants screen; the result comes back
        // in onActivityResult under MEETING_CONTACTS_REQUEST_CODE.
        MeetingParticipantsActivity.startForResult(this,presenter.getMeeting(),MEETING_CONTACTS_REQUEST_CODE);
    }

    @Override
    public void showSpaceDialog(long beginDate, long endDate) {
        // The booking screen receives the meeting's begin and end. Its reply carries the space id,
        // booking id, name and cost that onActivityResult reads.
        BookSpaceActivity.startForResult(this,BOOK_SPACE_REQUEST_CODE,beginDate,endDate);
    }

    @Override
    public void showSuccess(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // After the toast the screen is left, so a success ends editing.
        onBackPressed();

    }

    @Override
    public void showSuccessBooking(String roomName) {
        // A null room name is replaced by an empty string so the formatted message does not print
        // null.
        roomName = roomName == null ? "" : roomName;
        // The check icon is tinted with the accent color; SRC_IN keeps the icon's shape and
        // replaces its color.
        Drawable icon = getResources().getDrawable(R.drawable.ic_checkbox_marked_circle_grey600_36dp);
        //noinspection deprecation
        icon.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(R.string.success_booking_title);
        dialogBuilder.setMessage(getString(R.string.success_booking_text, roomName));
        dialogBuilder.setIcon(icon);
        // The button only dismisses the dialog; nothing else follows the booking confirmation.
        dialogBuilder.setPositiveButton(R.string.continue_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialogBuilder.create().show();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, getString(R.string.error_occurred, message), Toast.LENGTH_LONG).show();

    }

    @Override
    public void close() {
        onBackPressed();

    }

    @Override
    public void showPaymentUi(final int spaceId, String spaceName, final long bookingId, Integer cost) {
        // The cost is shown as a plain integer string inside the confirmation text.
        PaymentDialog paymentDialog = PaymentDialog.newInstance(getString(R.string.confirm_payment,spaceName,String.valueOf(cost)));
        paymentDialog.setCallback(new PaymentDialog.Callback() {
            @Override
            public void onPaymentConfirmed(String cardNumber, String cardMonth,
                                           String cardYear, String cardSec) {
                // Only the booking id and the card details go back to the presenter when the user
                // confirms.
                presenter.onPaymentConfirmed(bookingId,cardNumber,cardMonth,cardYear,cardSec);
            }
        });


        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(paymentDialog, null);
        // commitAllowingStateLoss does not throw if the activity's state has already been saved,
        // at the cost that the dialog may not survive a state restore.
        ft.commitAllowingStateLoss();
    }
}
