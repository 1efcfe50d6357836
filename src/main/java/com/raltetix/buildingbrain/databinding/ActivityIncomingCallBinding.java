/*
 * Gives typed access to the views of the activity_incoming_call layout without binding any data to
 * them. The factories inflate a layout or take a tagged root, and the constructor stores each view
 * from the slot array that mapBindings fills. setVariable refuses every id and executeBindings
 * only clears the dirty flag, so hasPendingBindings turns false after the first pass scheduled by
 * invalidateAll.
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltetix.buildingbrain.R;

public class ActivityIncomingCallBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the root sits at slot 0, so the eleven views found by id take slots 1 to 11.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.contactView, 3);
        sViewsWithIds.put(R.id.contact_imageView, 4);
        sViewsWithIds.put(R.id.remoteVideo, 5);
        sViewsWithIds.put(R.id.localVideo, 6);
        sViewsWithIds.put(R.id.name_textView, 7);
        sViewsWithIds.put(R.id.info_textView, 8);
        sViewsWithIds.put(R.id.error_textView, 9);
        sViewsWithIds.put(R.id.answer_button, 10);
        sViewsWithIds.put(R.id.decline_button, 11);
    }

    // views
    public final android.widget.ImageButton answerButton;

    public final android.support.design.widget.AppBarLayout appBarLayout;

    public final android.widget.ImageView contactImageView;

    public final android.widget.RelativeLayout contactView;

    public final android.widget.ImageButton declineButton;

    public final android.widget.TextView errorTextView;

    public final android.widget.TextView infoTextView;

    public final android.widget.RelativeLayout localVideo;

    private final android.widget.LinearLayout mboundView0;

    public final android.widget.TextView nameTextView;

    public final android.widget.LinearLayout remoteVideo;

    public final android.support.v7.widget.Toolbar toolbar;

    // Raw variables
    private long mDirtyFlags = -1;


    public ActivityIncomingCallBinding(android.databinding.DataBindingComponent bindingComponent, View root) {

        // Zero observable slots, since nothing is registered for change notifications.
        super(bindingComponent, root, 0);
        // Twelve slots span indices 0 to 11. A new view id needs both this count and the table
        // updated.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.answerButton = (android.widget.ImageButton) bindings[10];
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        this.contactImageView = (android.widget.ImageView) bindings[4];
        this.contactView = (android.widget.RelativeLayout) bindings[3];
        this.declineButton = (android.widget.ImageButton) bindings[11];
        this.errorTextView = (android.widget.TextView) bindings[9];
        this.infoTextView = (android.widget.TextView) bindings[8];
        this.localVideo = (android.widget.RelativeLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root has its tag cleared; every other view is reached by id and keeps its tag.
        this.mboundView0.setTag(null);
        this.nameTextView = (android.widget.TextView) bindings[7];
        this.remoteVideo = (android.widget.LinearLayout) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        // Ties the binding to its root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag this class ever sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so every id is refused and the caller gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag is the whole pass; no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityIncomingCallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityIncomingCallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil and casts the result to this type.
        return (ActivityIncomingCallBinding)DataBindingUtil.<ActivityIncomingCallBinding>inflate(inflater, com.raltetix.buildingbrain.R.layout.activity_incoming_call, root, attachToRoot, bindingComponent);
    }
    public static ActivityIncomingCallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityIncomingCallBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes through the tag check in bind.
        return bind(inflater.inflate(com.raltetix.buildingbrain.R.layout.activity_incoming_call, null, false), bindingComponent);
    }
    public static ActivityIncomingCallBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityIncomingCallBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is missing or belongs to another layout with a
        // RuntimeException.
        if (!"layout/activity_incoming_call_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIncomingCallBinding(bindingComponent, view);
    }
}
