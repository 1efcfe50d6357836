/*
 * Binds content_room_list: a LinearLayout root with a SwitchCompat, a floor Spinner, a
 * RecyclerView, an empty-state TextView and a ProgressBar. No variables are bound, so the
 * binding's work is to find these views once and expose them as fields. The dirty bit is set on
 * construction and cleared by the first executeBindings, with nothing else applied.
 */
package com.raltetix.buildingbrain.databinding;

import android.view.View;

import com.raltetix.buildingbrain.R;

public class ContentRoomListBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot, e.g. floor_spinner is 2; slot 0 is kept for the root, so
        // mapBindings is asked for 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bookable_switch, 1);
        sViewsWithIds.put(R.id.floor_spinner, 2);
        sViewsWithIds.put(R.id.items_recyclerView, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }
    // views
    public final android.support.v7.widget.SwitchCompat bookableSwitch;
    public final android.widget.TextView emptyView;
    public final android.widget.Spinner floorSpinner;
    public final android.support.v7.widget.RecyclerView itemsRecyclerView;
    public final android.widget.ProgressBar progressBar;
    private final android.widget.LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ContentRoomListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Casts follow the slot numbers above: switch 1, empty view 4, spinner 2, list 3, progress
        // bar 5, whatever order the fields are assigned in.
        this.bookableSwitch = (android.support.v7.widget.SwitchCompat) bindings[1];
        this.emptyView = (android.widget.TextView) bindings[4];
        this.floorSpinner = (android.widget.Spinner) bindings[2];
        this.itemsRecyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once the views are mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0 set and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit remains, e.g. between invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // With no variables declared, every id returns false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock pairs with the locked write in invalidateAll; without it a
            // concurrent request could be overwritten.
            mDirtyFlags = 0;
        }
    }
    public static ContentRoomListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentRoomListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates content_room_list with the given parent and component and
        // returns this binding type.
        return android.databinding.DataBindingUtil.<ContentRoomListBinding>inflate(inflater, R.layout.content_room_list, root, attachToRoot, bindingComponent);
    }
    public static ContentRoomListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentRoomListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Passes null as parent and false for attachToRoot, so the view is returned detached.
        return bind(inflater.inflate(R.layout.content_room_list, null, false), bindingComponent);
    }
    public static ContentRoomListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentRoomListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view tagged for any other layout, or untagged, throws with its tag in the message.
        if (!"layout/content_room_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentRoomListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
