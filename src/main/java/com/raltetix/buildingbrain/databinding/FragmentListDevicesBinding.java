/*
 * Exposes the device-list layout's recycler view, empty-state text and progress bar as typed
 * fields, so callers can switch between list, empty and loading states without id lookups. All of
 * the inflate and bind factories funnel into the constructor. The constructor maps views into
 * slots, clears the root RelativeLayout's tag and requests an initial rebind. With no bound
 * variables, the dirty flag does nothing beyond marking a rebind as pending until executeBindings
 * clears it.
 */
package com.raltetix.buildingbrain.databinding;

import android.view.View;

import com.raltetix.buildingbrain.R;

public class FragmentListDevicesBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 3 because slot 0 always holds the root. That is why mapBindings is
        // asked for 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.items_recyclerView, 1);
        sViewsWithIds.put(R.id.emptyView, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }
    // views
    public final android.widget.TextView emptyView;
    public final android.support.v7.widget.RecyclerView itemsRecyclerView;
    public final android.widget.ProgressBar progressBar;
    private final android.widget.RelativeLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentListDevicesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast must agree with the view class in fragment_list_devices. A RecyclerView
        // swapped for another class would throw here.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyView = (android.widget.TextView) bindings[2];
        this.itemsRecyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after lookup so that setRootTag can associate this binding
        // with the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and stands for a full invalidation. Setting it makes
                // hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read inside the lock so that writes from invalidateAll on another thread are
            // observed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is reported as not set.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field-driven rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags atomically keeps later invalidations pending for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentListDevicesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentListDevicesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentListDevicesBinding>inflate(inflater, R.layout.fragment_list_devices, root, attachToRoot, bindingComponent);
    }
    public static FragmentListDevicesBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentListDevicesBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.fragment_list_devices, null, false), bindingComponent);
    }
    public static FragmentListDevicesBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentListDevicesBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view that is not the fragment_list_devices root fails this check with
        // RuntimeException. This also covers a view with a null tag, because equals on the literal
        // handles null.
        if (!"layout/fragment_list_devices_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentListDevicesBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
