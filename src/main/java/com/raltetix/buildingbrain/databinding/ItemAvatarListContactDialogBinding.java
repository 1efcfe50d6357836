/*
 * Binds a Contact to a LinearLayout row that holds a CircularImageView and a TextView, both public
 * for callers. setContact, or setVariable with id 4, keeps the contact, sets dirty bit 0x1,
 * notifies property 4 and asks for a rebind. executeBindings then reads the contact's avatar and
 * name once and writes both views in the same pass. Construction maps the three tagged views,
 * clears their tags, tags the root and schedules the first bind through invalidateAll.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.util.Utils;

/**
 * Shows a Contact avatar and name in item_avatar_list_contact_dialog, the Contact counterpart of
 * item_avatar_list_dialog.
 */
public class ItemAvatarListContactDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    public final TextView contactTextView;
    @NonNull
    public final CircularImageView imageView;
    @Nullable
    private Contact mContact;

    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemAvatarListContactDialogBinding(@Nullable DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are three slots: 0 is the root row, 1 the image and 2 the name. The casts below
        // rely on that order in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds);
        this.contactTextView = (TextView) bindings[2];
        this.contactTextView.setTag(null);
        this.imageView = (CircularImageView) bindings[1];
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full-rebind bit, and it replaces whatever was there, including the -1
            // the field starts with.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // setContact until the next pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 4:
                setContact((Contact) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setContact(@Nullable Contact Contact) {
        this.mContact = Contact;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Tells property listeners that id 4 changed before the rebind is queued. The views
        // themselves change only later, in executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public Contact getContact() {
        return mContact;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so changes inside a Contact do not reach the views until
        // setContact or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Contact contact = mContact;
        java.lang.String contactAvatar = null;
        java.lang.String contactName = null;

        // The avatar and the name are both read only when bit 0x1 or 0x2 is set. A null contact
        // leaves both null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (contact != null) {
                    contactAvatar = contact.getAvatar();
                    contactName = contact.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setContact(null) the flags are 1, so the image gets a null avatar
            // with the placeholder drawable and the name TextView receives null.
            Utils.loadImage(this.imageView, contactAvatar, DynamicUtil.getDrawableFromResource(imageView, R.drawable.avatar_placeholder_72dp));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactTextView, contactName);
        }
    }
    @NonNull
    public static ItemAvatarListContactDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAvatarListContactDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemAvatarListContactDialogBinding)DataBindingUtil.<ItemAvatarListContactDialogBinding>inflate(inflater, R.layout.item_avatar_list_contact_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAvatarListContactDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAvatarListContactDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_avatar_list_contact_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAvatarListContactDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAvatarListContactDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not the one this layout's root carries, for example a view
        // inflated from item_contact, with a RuntimeException quoting the tag found.
        if (!"layout/item_avatar_list_contact_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAvatarListContactDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): contact
        flag 1 (0x2L): null
    flag mapping end*/
}
