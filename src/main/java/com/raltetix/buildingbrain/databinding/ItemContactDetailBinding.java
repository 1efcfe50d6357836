/*
 * Binds one ContactDetail to the item_contact_detail row. setDetail stores the object, sets a
 * dirty bit and schedules a pass. executeBindings then copies the detail's getValue() result into
 * the second text view. The dirty bits in mDirtyFlags are the only state shared between the setter
 * and the binding pass, and every read or write of them holds the lock on this. The static inflate
 * and bind helpers build an instance from the row's root view; the type text view is only captured
 * and exposed, never written here.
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
import com.raltetix.buildingbrain.data.model.ContactDetail;

/**
 * Shows a ContactDetail value in item_contact_detail; the adapter writes the type label.
 */
public class ItemContactDetailBinding extends ViewDataBinding {

    /**
     * No layouts are included into this row, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Registers the type label's view id under slot 2 of the bindings array, so mapBindings
        // can find that view by id even though no expression is bound to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_type_textView, 2);
    }

    /**
     * Filled from slot 2 in the constructor; executeBindings never touches it, so its text is
     * whatever callers put there.
     */
    @NonNull
    public final TextView contactTypeTextView;
    @Nullable
    private ContactDetail mDetail;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first pass clears
     * it. Per the flag mapping below, 0x1 means the detail changed and 0x2 means a full refresh.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemContactDetailBinding(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // The last argument is 0 because no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Slot 0 is the root LinearLayout and slot 1 the value text view, both found by their
        // binding tags; slot 2 comes from sViewsWithIds, giving 3 slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds);
        this.contactTypeTextView = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding tags are cleared once the views are captured, so they do not stay on the
        // views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root so it can be found again from the view.
        setRootTag(root);
        // Ensures the row is bound once even if setDetail is never called; with no detail the
        // value text becomes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x2 alone already satisfies the 0x3 mask tested in
            // executeBindings.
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
     * Only id 6 is accepted, and the method returns false for any other id so a generic caller can
     * tell what this layout takes. A value that is not a ContactDetail fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 6:
                setDetail((ContactDetail) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is stored before the bit is set, so any pass the bit triggers sees the new object.
     * requestRebind schedules executeBindings rather than running it inline.
     */
    public void setDetail(@Nullable ContactDetail Detail) {
        this.mDetail = Detail;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public ContactDetail getDetail() {
        return mDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-then-zero under the lock means a setter running during this pass sets a fresh
            // bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactDetail detail = mDetail;
        java.lang.String detailValue = null;

        // Either bit triggers a re-read: 0x1 & 0x3 and 0x2 & 0x3 are both nonzero. A null detail
        // leaves detailValue null, and that null is written to the text view.
        if ((dirtyFlags & 0x3L) != 0) {

                if (detail != null) {
                    detailValue = detail.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, detailValue);
        }
    }
    @NonNull
    public static ItemContactDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemContactDetailBinding)DataBindingUtil.<ItemContactDetailBinding>inflate(inflater, R.layout.item_contact_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, bypassing DataBindingUtil's layout lookup.
        return bind(inflater.inflate(R.layout.item_contact_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ItemContactDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout is rejected here
        // before the constructor casts its children.
        if (!"layout/item_contact_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemContactDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
}
