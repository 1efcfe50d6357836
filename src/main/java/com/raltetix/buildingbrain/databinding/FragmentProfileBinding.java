/*
 * Binds a Profile to the views of the fragment_profile layout. The constructor maps every view in
 * one pass, keeps the views in fields and marks the whole binding dirty. setProfile stores the
 * model, sets a dirty bit and asks for a rebind. executeBindings, run later through the
 * ViewDataBinding base, copies the profile's text values into the edit texts and loads the avatar.
 * The only state shared between setters and the rebind pass is the dirty-flag long, read and
 * written under synchronized(this).
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.Profile;
import com.raltetix.buildingbrain.util.Utils;
import com.raltetix.buildingbrain.util.ui.MaterialProgressBar;

public class FragmentProfileBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id whose view gets no bound value to its slot in the array that mapBindings
     * fills. Slots 7 to 13 come from here, and slots 0 to 6 hold the views that executeBindings
     * writes to, which fills the array of 14.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name_layout, 7);
        sViewsWithIds.put(R.id.fab_photo, 8);
        sViewsWithIds.put(R.id.contact_info_layout, 9);
        sViewsWithIds.put(R.id.add_email_button, 10);
        sViewsWithIds.put(R.id.phone_textView, 11);
        sViewsWithIds.put(R.id.add_phone_button, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
    }

    public final Button addEmailButton;
    public final Button addPhoneButton;
    public final EditText addressTextView;
    public final LinearLayout contactInfoLayout;
    public final EditText emailEditText;
    public final FloatingActionButton fabPhoto;
    public final EditText firstNameEditText;
    public final EditText lastNameEditText;
    private final RelativeLayout rootLayout;
    public final LinearLayout nameLayout;
    public final TextView phoneTextView;
    public final EditText positionEditText;
    public final CircularImageView profileImageView;
    public final MaterialProgressBar progressBar;
    /**
     * May be null, in which case executeBindings leaves every value it reads as null.
     */
    private Profile mProfile;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1;

    public FragmentProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree from root once and returns 14 slots indexed by the numbers used in
        // the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.addEmailButton = (Button) bindings[10];
        this.addPhoneButton = (Button) bindings[12];
        this.addressTextView = (EditText) bindings[6];
        // The views that receive bound values have their tags cleared once they are mapped. After
        // that, only the root keeps binding state, through setRootTag.
        this.addressTextView.setTag(null);
        this.contactInfoLayout = (LinearLayout) bindings[9];
        this.emailEditText = (EditText) bindings[5];
        this.emailEditText.setTag(null);
        this.fabPhoto = (FloatingActionButton) bindings[8];
        this.firstNameEditText = (EditText) bindings[2];
        this.firstNameEditText.setTag(null);
        this.lastNameEditText = (EditText) bindings[3];
        this.lastNameEditText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameLayout = (LinearLayout) bindings[7];
        this.phoneTextView = (TextView) bindings[11];
        this.positionEditText = (EditText) bindings[4];
        this.positionEditText.setTag(null);
        this.profileImageView = (CircularImageView) bindings[1];
        this.profileImageView.setTag(null);
        this.progressBar = (MaterialProgressBar) bindings[13];
        setRootTag(root);
        // Schedules the first pass, so the views are written even if setProfile is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x2 alone passes the 0x3 mask in executeBindings, so every
            // view is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a pass is owed, whether it came from a setter or from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 17 is the same id that setProfile passes to notifyPropertyChanged. Any other id
            // returns false, telling the caller that this layout has no such variable.
            case 17:
                setProfile((Profile) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setProfile(Profile profile) {
        this.mProfile = profile;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified at once, but the views change only when executeBindings later
        // runs.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public Profile getProfile() {
        return mProfile;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields inside Profile are observed. Editing an existing Profile object therefore
        // reaches the views only after setProfile or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags in one locked step. A setter call that lands during
            // the pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String positionReadProfile = null;
        String lastNameReadProfile = null;
        String emailReadProfile = null;
        String addressReadProfile = null;
        Profile profile = mProfile;
        String avatarReadProfile = null;
        String firstNameReadProfile = null;

        // Mask 0x3 covers both a new profile and a full invalidation. For example, after the
        // constructor the flags are 0x2, and 0x2 & 0x3 = 2, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {

            if (profile != null) {
                // read profile.position
                positionReadProfile = profile.getPosition();
                // read profile.lastName
                lastNameReadProfile = profile.getLastName();
                // read profile.email
                emailReadProfile = profile.getEmail();
                // read profile.address
                addressReadProfile = profile.getAddress();
                // read profile.avatar
                avatarReadProfile = profile.getAvatar();
                // read profile.firstName
                firstNameReadProfile = profile.getFirstName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.addressTextView, addressReadProfile);
            TextViewBindingAdapter.setText(this.emailEditText, emailReadProfile);
            TextViewBindingAdapter.setText(this.firstNameEditText, firstNameReadProfile);
            TextViewBindingAdapter.setText(this.lastNameEditText, lastNameReadProfile);
            TextViewBindingAdapter.setText(this.positionEditText, positionReadProfile);
            // The placeholder drawable is resolved from resources on every pass and handed to
            // Utils.loadImage along with the avatar string.
            Utils.loadImage(this.profileImageView, avatarReadProfile, DynamicUtil.getDrawableFromResource(this.profileImageView, R.drawable.avatar_placeholder_72dp));
        }
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, then passes the parent and the attach choice on
        // to DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentProfileBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_profile, root, attachToRoot, bindingComponent);
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root-tag check below applies
        // here too.
        return bind(inflater.inflate(R.layout.fragment_profile, null, false), bindingComponent);
    }

    public static FragmentProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfileBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of fragment_profile carries this tag. Any other view, including one with a null
        // tag, throws RuntimeException instead of being mapped with wrong casts.
        if (!"layout/fragment_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfileBinding(bindingComponent, view);
    }
}
