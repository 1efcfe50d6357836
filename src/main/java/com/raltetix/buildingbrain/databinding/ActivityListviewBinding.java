/*
 * Gives typed access to the toolbar, recycler list, empty text and progress bar of one inflated
 * screen, and records whether a rebind is pending. All static factories reach the constructor
 * through DataBindingUtil or through bind, which checks the root's layout tag first. The
 * constructor resolves the root and four views in one tree walk, clears the root tag, registers on
 * the root and invalidates. The layout has no variables, so a rebind only clears the flag and
 * callers drive the views through the public fields.
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltetix.buildingbrain.R;

/**
 * Binds the activity_listview layout: a list, its empty text and a progress bar.
 */
public class ActivityListviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four ids fill slots 1 to 4 and the root fills slot 0, matching the size 5 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView emptyView;
    public final RecyclerView itemsRecyclerView;
    private final RelativeLayout mboundView0;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    /**
     * All bits start set so hasPendingBindings is true from the outset.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.items_recyclerView, 2);
        sViewsWithIds.put(R.id.emptyView, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }

    public ActivityListviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One walk returns every slot; each cast fails with ClassCastException if the view type
        // differs from the field.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyView = (TextView)bindings[3];
        this.itemsRecyclerView = (RecyclerView)bindings[2];
        // The outermost view of this layout must be a RelativeLayout for this cast to succeed.
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Once cleared, the tag no longer matches, so bind throws for this root.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar)bindings[4];
        this.toolbar = (Toolbar)bindings[1];
        // Stores the binding on the root so the view can lead back to it.
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Requested after the flag write, outside the lock.
        this.requestRebind();
    }

    /**
     * Reports any invalidation not yet consumed by executeBindings.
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
        // No observable fields exist, so this never asks for a rebind.
        return false;
    }

    protected void executeBindings() {
        // Resetting inside the lock keeps this consistent with invalidateAll.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityListviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityListviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it and builds the binding.
        return (ActivityListviewBinding)DataBindingUtil.<ActivityListviewBinding>inflate(inflater, R.layout.activity_listview, root, attachToRoot, bindingComponent);
    }

    public static ActivityListviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityListviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflation drops the root's XML layout params; bind performs the tag check.
        return bind(inflater.inflate(R.layout.activity_listview, null, false), bindingComponent);
    }

    public static ActivityListviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityListviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's root tag passes; a null or different tag ends in the exception.
        if("layout/activity_listview_0".equals(view.getTag())) {
            return new ActivityListviewBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }
}
