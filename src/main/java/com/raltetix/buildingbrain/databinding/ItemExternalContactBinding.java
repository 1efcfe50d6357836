/*
 * Binds a nullable String to one TextView in the item_external_contact layout and exposes the
 * layout's delete ImageButton for the caller to wire up. setName stores the value, sets dirty bit
 * 0 and requests a rebind, while invalidateAll sets bit 1 instead. executeBindings later reads and
 * clears the flags under the object lock and writes the stored string to the TextView when either
 * bit was set. The static inflate and bind methods are how an instance is created, either from an
 * existing view or by inflating the layout first.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.buildingbrain.R;

/**
 * Shows one external participant e-mail in item_external_contact, with its delete button.
 */
public class ItemExternalContactBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only delete_button is looked up by id; it lands in slot 2 of the bindings array, while
        // slots 0 and 1 hold the root and the name text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete_button, 2);
    }

    @NonNull
    public final ImageButton deleteButton;
    @Nullable
    private String mName;

    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemExternalContactBinding(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 3 is the size of the bindings array: slot 0 is the root LinearLayout, slot 1 the
        // text view and slot 2 the delete button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds);
        this.deleteButton = (ImageButton) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags of the mapped views are reset to null here; deleteButton's tag is left
        // untouched because it is found only through its id.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass writes the current name, still null at this
        // point, into the text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 0 from setName is replaced by bit 1; the
            // 0x3 mask in executeBindings covers both, so nothing is skipped.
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
            // 14 is the only id accepted; any other id returns false so the caller can tell that
            // the variable does not belong to this layout.
            case 14:
                setName((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized (this) {
            // Uses the same lock as the read-and-clear in executeBindings, so a set that races a
            // pending rebind still leaves its bit for the next pass.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public String getName() {
        return mName;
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
        java.lang.String name = mName;

        // With flags 1 (name set) or 2 (invalidated), the masked value is nonzero and the text is
        // written; with 0 the view is not touched.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
    }
    @NonNull
    public static ItemExternalContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExternalContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemExternalContactBinding)DataBindingUtil.<ItemExternalContactBinding>inflate(inflater, R.layout.item_external_contact, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemExternalContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExternalContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check also applies on this path.
        return bind(inflater.inflate(R.layout.item_external_contact, null, false), bindingComponent);
    }
    @NonNull
    public static ItemExternalContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExternalContactBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not the item_external_contact root tag is rejected with a
        // RuntimeException that shows the actual tag.
        if (!"layout/item_external_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemExternalContactBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): null
    flag mapping end*/
}
