/*
 * Binds one Contact to the item_contact_location row, writing only the contact's name into the
 * first text view. setContact stores the contact, sets bit 0x1 under the lock and asks for a
 * rebind. executeBindings later snapshots and clears the bits and writes the name. The avatar
 * image view and the location text view are located through sViewsWithIds and exposed as public
 * fields, but nothing in this class writes to them. Instances come from the static inflate and
 * bind helpers, which check the root view's layout tag.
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

import com.mikhaellopez.circularimageview.CircularImageView;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.Contact;

/**
 * Shows a Contact name in item_contact_location; the adapter loads the avatar and writes the
 * location line.
 */
public class ItemContactLocationBinding extends ViewDataBinding {

    /**
     * The row includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives the avatar view slot 2 and the location text view slot 3. Neither has a binding
        // expression, so they are found by view id instead of by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.contact_location_textView, 3);
    }

    /**
     * Set from slot 3; left for callers to fill, since no binding pass writes it.
     */
    @NonNull
    public final TextView contactLocationTextView;
    /**
     * Set from slot 2; this binding never loads an image into it.
     */
    @NonNull
    public final CircularImageView imageView;
    @Nullable
    private Contact mContact;

    /**
     * All bits start set, so hasPendingBindings is true before the first pass. Bit 0x1 tracks the
     * contact and 0x2 tracks a full refresh.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemContactLocationBinding(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        // Zero observed fields, so changes inside a Contact never mark this binding dirty; only
        // setContact does.
        super(bindingComponent, root, 0);
        // Four slots: 0 root layout, 1 name text, 2 avatar, 3 location text. The bound views 0 and
        // 1 are found by tag, the others by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds);
        this.contactLocationTextView = (TextView) bindings[3];
        this.imageView = (CircularImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Clearing the tags on the two bound views leaves them without binding tags once they are
        // captured.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first pass so the name view is set even if no contact is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a full refresh; 0x2 falls inside the 0x3 mask, so the name is rewritten.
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

    /**
     * Id 4 maps to the contact and every other id returns false. Passing a non-Contact object
     * under id 4 throws ClassCastException at the cast.
     */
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

    /**
     * Stores the new contact before marking bit 0x1 and then requests a rebind. A null contact is
     * allowed and clears the name on the next pass.
     */
    public void setContact(@Nullable Contact Contact) {
        this.mContact = Contact;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public Contact getContact() {
        return mContact;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the flags and zeroing them in one locked step ensures a setContact arriving
            // mid-pass sets bit 0x1 again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Contact contact = mContact;
        java.lang.String contactName = null;

        // For example, after setContact the flags are 0x1 and 0x1 & 0x3 = 1, so the name is read;
        // with a null contact contactName stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (contact != null) {
                    contactName = contact.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same 0x3 test guards the write, so the text view is only touched when a flag was
            // set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, contactName);
        }
    }
    @NonNull
    public static ItemContactLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemContactLocationBinding)DataBindingUtil.<ItemContactLocationBinding>inflate(inflater, R.layout.item_contact_location, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemContactLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent there are no layout params from one; the inflated root is bound at
        // once.
        return bind(inflater.inflate(R.layout.item_contact_location, null, false), bindingComponent);
    }
    @NonNull
    public static ItemContactLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards against binding a view from a different layout; the tag string must match exactly
        // or a RuntimeException names the tag found.
        if (!"layout/item_contact_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemContactLocationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): contact
        flag 1 (0x2L): null
    flag mapping end*/
}
