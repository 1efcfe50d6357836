/*
 * Binds a nullable MeetingParticipant to the item_meeting_participant layout. Its avatar string is
 * passed to Utils.loadImage for a CircularImageView, with avatar_placeholder_72dp as the
 * placeholder, and its name goes into a TextView. The delete ImageButton is exposed as a public
 * field and is not bound here. setUser sets dirty bit 0 and requests a rebind, invalidateAll sets
 * bit 1, and executeBindings consumes the flags under the lock and refreshes both views when
 * either bit is set.
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.MeetingParticipant;
import com.raltetix.buildingbrain.util.Utils;

/**
 * Shows a MeetingParticipant in item_meeting_participant: avatar, name and a delete button.
 */
public class ItemMeetingParticipantBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // delete_button is found by id and stored in slot 3; slots 0 to 2 hold the root, the image
        // view and the name text.
        sViewsWithIds.put(R.id.delete_button, 3);
    }

    @NonNull
    public final ImageButton deleteButton;
    @Nullable
    private MeetingParticipant mUser;

    /**
     * All bits are set at the start, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CircularImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemMeetingParticipantBinding(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array size 4 matches the four views stored below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds);
        this.deleteButton = (ImageButton) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CircularImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which passes a null avatar to Utils.loadImage and a null name to
        // the text view while no user is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 0 with bit 1; both lie inside the 0x3 mask, so the next
            // pass still refreshes everything.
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
            // 25 is the only id this binding accepts and is routed to setUser; other ids return
            // false.
            case 25:
                setUser((MeetingParticipant) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setUser(@Nullable MeetingParticipant User) {
        this.mUser = User;
        synchronized (this) {
            // Taken under the same lock that executeBindings uses to read and reset the flags, so
            // the bit cannot be lost between the two.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Nullable
    public MeetingParticipant getUser() {
        return mUser;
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
        MeetingParticipant user = mUser;
        // Both strings stay null when user is null, so the views are refreshed with null values
        // instead of keeping an earlier participant's data.
        java.lang.String userAvatar = null;
        java.lang.String userName = null;

        // For example, after setUser the flags are 1 and 1 & 3 = 1, so both fields are read from
        // the participant.
        if ((dirtyFlags & 0x3L) != 0) {

                if (user != null) {
                    userAvatar = user.getAvatar();
                    userName = user.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder is resolved from the image view's own resources on every pass and is
            // handed to Utils.loadImage along with the avatar string, which may be null.
            Utils.loadImage(this.mboundView1, userAvatar, DynamicUtil.getDrawableFromResource(mboundView1, R.drawable.avatar_placeholder_72dp));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userName);
        }
    }
    @NonNull
    public static ItemMeetingParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMeetingParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMeetingParticipantBinding)DataBindingUtil.<ItemMeetingParticipantBinding>inflate(inflater, R.layout.item_meeting_participant, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMeetingParticipantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMeetingParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached from any parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.item_meeting_participant, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMeetingParticipantBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMeetingParticipantBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException showing the actual tag when the view is not the root of
        // item_meeting_participant.
        if (!"layout/item_meeting_participant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMeetingParticipantBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
