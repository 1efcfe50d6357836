/*
 * Holds the toolbar and expandable list of one inflated screen and a flag telling whether a rebind
 * is pending. All static factories lead to the constructor, either through DataBindingUtil or
 * through bind, which first checks the root tag. The constructor finds both views in one pass over
 * the tree, clears the root tag, attaches itself to the root and invalidates. With no variables
 * the rebind pass only resets the flag, so the views are driven entirely through the public
 * fields.
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.raltetix.buildingbrain.R;

/**
 * Binds the activity_expandable_list layout: a toolbar over an expandable list.
 */
public class ActivityExpandableListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two ids fill slots 1 and 2 and the root fills slot 0, matching the array size 3 in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ExpandableListView itemsExpandableListView;
    private final LinearLayout mboundView0;
    public final Toolbar toolbar;
    /**
     * -1 sets every bit, marking the binding dirty from field initialization onward.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.items_expandableListView, 2);
    }

    public ActivityExpandableListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A single tree walk returns the root and both views; each cast throws if the layout's
        // view type differs.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemsExpandableListView = (ExpandableListView)bindings[2];
        this.mboundView0 = (LinearLayout)bindings[0];
        // After this the root no longer carries the layout tag, so bind would reject it.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar)bindings[1];
        setRootTag(root);
        // Sets the flag to 1 and asks the base class to schedule the first binding pass.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Requested after the monitor is released.
        this.requestRebind();
    }

    /**
     * Nonzero flags, as set by the constructor or invalidateAll, mean a pass is still owed.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * This layout has no variables, so every id is rejected.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks the binding dirty.
        return false;
    }

    protected void executeBindings() {
        // Resetting under the lock pairs with invalidateAll's locked write, so neither write is
        // lost.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityExpandableListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExpandableListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Creates the binding through DataBindingUtil rather than calling bind directly.
        return (ActivityExpandableListBinding)DataBindingUtil.<ActivityExpandableListBinding>inflate(inflater, R.layout.activity_expandable_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityExpandableListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExpandableListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflation skips the root's XML layout params; bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_expandable_list, null, false), bindingComponent);
    }

    public static ActivityExpandableListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExpandableListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root tag of this layout passes; any other tag, null included, throws with the
        // tag in the message.
        if("layout/activity_expandable_list_0".equals(view.getTag())) {
            return new ActivityExpandableListBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }
}
