/*
 * Looks up the views of the activity_meeting layout once and exposes them as public final fields:
 * a toolbar, six edit texts and a progress bar. The layout has no variables, so data never flows
 * from this class into the views. The only state is the dirty flag. The constructor sets it
 * through invalidateAll, and executeBindings resets it to zero. Instances must come from the
 * inflate or bind overloads, because bind rejects any root whose tag does not name this layout.
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.raltetix.buildingbrain.R;

/**
 * Binds the activity_meeting layout. The edit texts only show values; taps on them open the pickers.
 */
public class ActivityMeetingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the eight id-bearing views slots 1 to 8, with the root in slot 0. That is why the
     * constructor passes 9 as the array size. Adding a view with an id needs a new entry here and
     * a larger size there.
     */
    private static final SparseIntArray sViewsWithIds;
    public final EditText bookSpaceEditText;
    public final EditText dateFromEditText;
    private final RelativeLayout mboundView0;
    public final EditText meetingInviteParticipantsEditText;
    public final EditText meetingNameEditText;
    public final ProgressBar progressBar;
    public final EditText timeFromEditText;
    public final EditText timeToEditText;
    public final Toolbar toolbar;
    /**
     * Holds -1 until the constructor calls invalidateAll, so any check made before then also
     * reports pending work.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.meetingName_editText, 2);
        sViewsWithIds.put(R.id.dateFrom_editText, 3);
        sViewsWithIds.put(R.id.timeFrom_editText, 4);
        sViewsWithIds.put(R.id.timeTo_editText, 5);
        sViewsWithIds.put(R.id.bookSpace_editText, 6);
        sViewsWithIds.put(R.id.meetingInviteParticipants_editText, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }

    public ActivityMeetingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills one array from the view tree. A slot stays null if the layout lacks that id, and
        // the field assigned from it is then null.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bookSpaceEditText = (EditText)bindings[6];
        this.dateFromEditText = (EditText)bindings[3];
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Clears the root's layout tag once the binding has taken the view.
        this.mboundView0.setTag(null);
        this.meetingInviteParticipantsEditText = (EditText)bindings[7];
        this.meetingNameEditText = (EditText)bindings[2];
        this.progressBar = (ProgressBar)bindings[8];
        this.timeFromEditText = (EditText)bindings[4];
        this.timeToEditText = (EditText)bindings[5];
        this.toolbar = (Toolbar)bindings[1];
        setRootTag(root);
        // Makes the first rebind request. Without it, hasPendingBindings would still report the
        // initial flag value.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Set under the lock that executeBindings also takes, so a reset cannot interleave
            // with this write.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock, so the answer reflects the latest set or clear.
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * This layout has no variables, so every id is rejected.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            // The copy is made and the field is cleared in one locked step. There are no variables
            // to apply, so nothing else follows.
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityMeetingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMeetingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which checks the inflated root and builds this class for
        // it.
        return (ActivityMeetingBinding)DataBindingUtil.<ActivityMeetingBinding>inflate(inflater, R.layout.activity_meeting, root, attachToRoot, bindingComponent);
    }

    public static ActivityMeetingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMeetingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is built without a parent, so the caller must attach it.
        return bind(inflater.inflate(R.layout.activity_meeting, null, false), bindingComponent);
    }

    public static ActivityMeetingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMeetingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, ends in a RuntimeException that contains the tag it found.
        if("layout/activity_meeting_0".equals(view.getTag())) {
            return new ActivityMeetingBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }
}
