/*
 * Fills the item_meeting layout from a nullable Meeting: one TextView gets the meeting name and
 * another gets the string that Utils.toTimeRangeShort builds from the begin and end dates.
 * numberParticipantsTextView is exposed as a public field and is never written here, so whoever
 * holds the binding sets its text. setMeeting sets dirty bit 0 and requests a rebind, and
 * invalidateAll sets bit 1. executeBindings reads and clears the flags under the lock, then
 * recomputes and writes both texts when either bit is set.
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.Meeting;
import com.raltetix.buildingbrain.util.Utils;

/**
 * Shows a Meeting in item_meeting: name and time range; the adapter writes the participants line.
 */
public class ItemMeetingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // numberParticipantsTextView is found by id and stored in slot 3; slots 0 to 2 hold the
        // root and the two bound text views.
        sViewsWithIds.put(R.id.number_participants_textView, 3);
    }

    @NonNull
    public final TextView numberParticipantsTextView;
    @Nullable
    private Meeting mMeeting;

    /**
     * -1 sets every bit, so the binding counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemMeetingBinding(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array size 4 matches the four views assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Unlike the views above, this view's tag is not reset, because it is located only through
        // its id.
        this.numberParticipantsTextView = (TextView) bindings[3];
        setRootTag(root);
        // Schedules a first pass, which writes a null name and the time range for dates 0 and 0
        // while no meeting is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 12 is handled and routed to setMeeting; every other id returns false.
            case 12:
                setMeeting((Meeting) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setMeeting(@Nullable Meeting Meeting) {
        this.mMeeting = Meeting;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Reports id 12 as changed to property listeners before the rebind is requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public Meeting getMeeting() {
        return mMeeting;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Meeting meeting = mMeeting;
        java.lang.String meetingName = null;
        // The dates default to 0L, so a null meeting still produces a call to toTimeRangeShort(0,
        // 0) rather than skipping the time text.
        long meetingBeginDate = 0L;
        long meetingEndDate = 0L;
        java.lang.String utilsToTimeRangeShort = null;

        // Bit 0 from setMeeting or bit 1 from invalidateAll both pass this mask; for example,
        // flags 2 give 2 & 3 = 2, so every value is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (meeting != null) {
                    meetingName = meeting.getName();
                    meetingBeginDate = meeting.getBeginDate();
                    meetingEndDate = meeting.getEndDate();
                }
                // Runs even when meeting is null, so the time text comes from Utils for the pair
                // 0, 0 while the name text is set to null.
                utilsToTimeRangeShort = Utils.toTimeRangeShort(meetingBeginDate, meetingEndDate);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, meetingName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, utilsToTimeRangeShort);
        }
    }
    @NonNull
    public static ItemMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id; the cast relies on that
        // choice being this class.
        return (ItemMeetingBinding)DataBindingUtil.<ItemMeetingBinding>inflate(inflater, R.layout.item_meeting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates the tag and wraps the view through
        // bind.
        return bind(inflater.inflate(R.layout.item_meeting, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMeetingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMeetingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root view carries the item_meeting root tag, so a
        // view from another layout cannot be bound.
        if (!"layout/item_meeting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMeetingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): meeting
        flag 1 (0x2L): null
    flag mapping end*/
}
