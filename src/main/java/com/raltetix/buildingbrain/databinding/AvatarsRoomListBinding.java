/*
 * Binds the avatars_room_list layout, whose only view of interest is its root RecyclerView,
 * exposed as avatarsRecycleView. Construction maps one slot, attaches the binding to the root and
 * requests a rebind. Because there are no variables or expressions, the rebind only clears the
 * single dirty bit.
 */
package com.raltetix.buildingbrain.databinding;

import android.view.View;

import com.raltetix.buildingbrain.R;

public class AvatarsRoomListBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left null: with one slot, mapBindings needs no id-to-slot table.
     */
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.support.v7.widget.RecyclerView avatarsRecycleView;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AvatarsRoomListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.avatarsRecycleView = (android.support.v7.widget.RecyclerView) bindings[0];
        // Clears the root's tag after mapping, so this view can no longer pass the tag test in
        // bind.
        this.avatarsRecycleView.setTag(null);
        setRootTag(root);
        // Leaves exactly bit 0 set, so hasPendingBindings stays true until the scheduled
        // executeBindings clears it.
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
            // The lock makes this read see the value last written by invalidateAll or
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable ids exist for this layout, so nothing is stored and false is returned.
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
            // Copying and zeroing in one locked block means a concurrent invalidateAll lands
            // either before the copy or after the reset, leaving its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static AvatarsRoomListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AvatarsRoomListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Passes the layout id and the given component to DataBindingUtil; with attachToRoot true
        // the new view is added to root.
        return android.databinding.DataBindingUtil.<AvatarsRoomListBinding>inflate(inflater, R.layout.avatars_room_list, root, attachToRoot, bindingComponent);
    }
    public static AvatarsRoomListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AvatarsRoomListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Parentless inflation; the result still has to carry the "layout/avatars_room_list_0" tag
        // for bind to accept it.
        return bind(inflater.inflate(R.layout.avatars_room_list, null, false), bindingComponent);
    }
    public static AvatarsRoomListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AvatarsRoomListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, or none, raises a RuntimeException that reports the tag found.
        if (!"layout/avatars_room_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AvatarsRoomListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
