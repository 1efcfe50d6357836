/*
 * Binds one item_pick_desk view tree to a Desk and shows the desk's name in a single TextView. An
 * instance comes from inflate or bind, and the constructor looks up the two views and calls
 * invalidateAll. setDesk or setVariable records the model and a dirty bit, then requests a rebind.
 * executeBindings later clears the flags under a lock and writes the name. The flags are the only
 * state shared between setters and executeBindings.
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
import com.raltetix.buildingbrain.data.model.Desk;

public class ItemPickDeskBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Every view here is found by tag, so no id table is needed.
        sViewsWithIds = null;
    }

    // variables
    @Nullable
    private Desk mDesk;

    // General variables
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    /**
     * No observable fields are tracked. mapBindings returns 2 slots: the root layout and the name
     * TextView.
     */
    public ItemPickDeskBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that was used to locate each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces the first pass to run even before any desk is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means refresh everything, and it overwrites any earlier bits.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true until executeBindings zeroes the flags. It is also true before the first
        // pass, because the flags start at -1.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 15 is not accepted here; only id 5 maps to the desk. Unknown ids return false,
            // and a non-Desk value fails the cast.
            case 5:
                setDesk((Desk) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setDesk(@Nullable Desk Desk) {
        this.mDesk = Desk;
        synchronized (this) {
            // ORing bit 0x1 keeps any pending full refresh. For example, flags of 2 become 3, and
            // a single pass covers both.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public Desk getDesk() {
        return mDesk;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the desk is never observed for field changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset together so that a concurrent setDesk is not lost: its
        // bit lands in the cleared field and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Desk desk = mDesk;
        java.lang.String deskName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null desk leaves the name null, so the TextView is blanked.
                if (desk != null) {
                    // read Desk.name
                    deskName = desk.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, deskName);
        }
    }
    @NonNull
    public static ItemPickDeskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPickDeskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemPickDeskBinding)DataBindingUtil.<ItemPickDeskBinding>inflate(inflater, R.layout.item_pick_desk, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPickDeskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPickDeskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then verifies the root in bind.
        return bind(inflater.inflate(R.layout.item_pick_desk, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPickDeskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPickDeskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the tag layout/item_pick_desk_0 is rejected with a RuntimeException that
        // includes the actual tag.
        if (!"layout/item_pick_desk_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPickDeskBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): desk
        flag 1 (0x2L): null
    flag mapping end*/
}
