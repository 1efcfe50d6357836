/*
 * Binds content_expandable_list: a LinearLayout root holding an ExpandableListView and a ViewStub
 * wrapped in a ViewStubProxy. The constructor maps three slots, links the proxy back to this
 * binding and invalidates. Each executeBindings clears the dirty bit and, once the stub has been
 * inflated into a layout with its own binding, runs that binding's pending work as well, keeping
 * the nested layout in step with this one.
 */
package com.raltetix.buildingbrain.databinding;

import android.view.View;

import com.raltetix.buildingbrain.R;

public class ContentExpandableListBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout; the stub takes 1 and the list 2, giving the count of 3 passed
        // to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stub, 1);
        sViewsWithIds.put(R.id.items_expandableListView, 2);
    }
    // views
    public final android.widget.ExpandableListView itemsExpandableListView;
    public final android.databinding.ViewStubProxy stub;
    private final android.widget.LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ContentExpandableListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemsExpandableListView = (android.widget.ExpandableListView) bindings[2];
        // Wrapping the raw ViewStub lets the proxy hold the inflated view and its binding after
        // the stub replaces itself.
        this.stub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[1]);
        // Gives the proxy its enclosing binding, which it uses when the stub is inflated.
        this.stub.setContainingBinding(this);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done; setRootTag then ties this binding to
        // the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets only bit 0 and schedules the first executeBindings.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Always false: this layout declares no variables, so no id is accepted.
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
            // Reads and clears the flag atomically before touching the nested binding.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getBinding is null until the stub has been inflated, or when its layout carries no
        // binding, so the forward is skipped in those cases.
        if (stub.getBinding() != null) {
            // Runs the nested binding's work now rather than waiting for its own scheduled pass.
            stub.getBinding().executePendingBindings();
        }
    }
    public static ContentExpandableListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentExpandableListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ContentExpandableListBinding>inflate(inflater, R.layout.content_expandable_list, root, attachToRoot, bindingComponent);
    }
    public static ContentExpandableListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentExpandableListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied before bind checks the
        // tag.
        return bind(inflater.inflate(R.layout.content_expandable_list, null, false), bindingComponent);
    }
    public static ContentExpandableListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentExpandableListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/content_expandable_list_0" is accepted; any other throws with
        // the tag in the message.
        if (!"layout/content_expandable_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentExpandableListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
