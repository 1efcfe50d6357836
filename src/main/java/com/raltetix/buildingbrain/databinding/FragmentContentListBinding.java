/*
 * Binds the content-list layout, which declares no variables, and exposes its list, swipe-refresh
 * container, empty text, progress bar and view stub as fields. The single dirty bit 0x1 only
 * forces a rebind. The rebind pass does nothing but run the pending bindings of whatever layout
 * the stub has inflated. The static inflate and bind helpers create instances, and bind rejects
 * roots without this layout's tag.
 */
package com.raltetix.buildingbrain.databinding;

import android.view.View;

import com.raltetix.buildingbrain.R;

public class FragmentContentListBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // All five child views are found by id, in slots 1 to 5; only the root in slot 0 comes
        // from a layout tag.
        sViewsWithIds.put(R.id.stub, 1);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.items_recyclerView, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }
    // views
    public final android.widget.TextView emptyView;
    public final android.support.v7.widget.RecyclerView itemsRecyclerView;
    private final android.widget.RelativeLayout rootLayout;
    public final com.raltetix.buildingbrain.util.ui.MaterialProgressBar progressBar;
    public final android.databinding.ViewStubProxy stub;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentContentListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the tagged root at 0 and the id-mapped children at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptyView = (android.widget.TextView) bindings[4];
        this.itemsRecyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared, because it is the only view located through a tag.
        this.rootLayout.setTag(null);
        this.progressBar = (com.raltetix.buildingbrain.util.ui.MaterialProgressBar) bindings[5];
        // Wraps the raw ViewStub so that the layout it inflates later can be reached through
        // stub.getBinding().
        this.stub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[1]);
        // Links the stub's future binding to this one, so it can be driven from this binding's
        // passes.
        this.stub.setContainingBinding(this);
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag there is; any pass after this has nothing of its own to update.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // With no variables, every id is rejected and nothing changes.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock so hasPendingBindings reports false once this pass has
        // run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getBinding is null until the stub has been inflated, so in that case nothing is
        // executed.
        if (stub.getBinding() != null) {
            stub.getBinding().executePendingBindings();
        }
    }
    public static FragmentContentListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentContentListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates under the given parent through DataBindingUtil, which creates the binding for
        // the root.
        return android.databinding.DataBindingUtil.<FragmentContentListBinding>inflate(inflater, R.layout.fragment_content_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentContentListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentContentListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag and wraps the root through bind.
        return bind(inflater.inflate(R.layout.fragment_content_list, null, false), bindingComponent);
    }
    public static FragmentContentListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentContentListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws with the found tag if the view is not this layout's root.
        if (!"layout/fragment_content_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentContentListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
