/*
 * Keeps direct references to the toolbar, text view and progress bar of the activity_tc layout,
 * found once when the binding is built, plus a one-bit dirty flag that drives a rebind cycle with
 * nothing to set. Both the inflate and bind entry points end in the constructor, which maps the
 * views, attaches the binding to the root and invalidates.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltetix.buildingbrain.R;

/**
 * Binds the activity_tc layout: the terms and conditions text and a progress bar.
 */
public class ActivityTcBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    public final ProgressBar progressBar;
    public final TextView tcTextView;
    public final Toolbar toolbar;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to bit 0, the only
     * flag this layout uses.
     */
    private long mDirtyFlags = -1L;

    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // so the ids take 1 to 3 and mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tc_textView, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    public ActivityTcBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Clears the root's layout tag once mapping is done, so a later bind on the same view
        // fails the tag check instead of building a second binding.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar)bindings[3];
        this.tcTextView = (TextView)bindings[2];
        this.toolbar = (Toolbar)bindings[1];
        // Attaches this binding to the root view so it can be retrieved from the view later.
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Defers executeBindings to a later pass; until it runs, hasPendingBindings returns true.
        this.requestRebind();
    }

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
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // Reads and zeroes the flag in one locked step; there are no expressions, so clearing
            // it is the whole rebind.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityTcBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTcBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTcBinding)DataBindingUtil.<ActivityTcBinding>inflate(inflater, R.layout.activity_tc, root, attachToRoot, bindingComponent);
    }

    public static ActivityTcBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTcBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
        // parent before bind checks its tag.
        return bind(inflater.inflate(R.layout.activity_tc, null, false), bindingComponent);
    }

    public static ActivityTcBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTcBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws, and the message shows the tag
        // found, e.g. "view tag isn't correct on view:null".
        if("layout/activity_tc_0".equals(view.getTag())) {
            return new ActivityTcBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }
}
