/*
 * Wraps the item_avatar_timeline layout, whose only mapped view is a CircularImageView exposed as
 * the public field avatarItemImageView. The layout takes no variables, so nothing is bound
 * automatically and callers fill the image through that field. The dirty-flag bookkeeping still
 * runs, so a new instance reports pending bindings until executeBindings clears the flags.
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.raltetix.buildingbrain.R;

public class ItemAvatarTimelineBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = null;
    private static final IncludedLayouts sIncludes = null;
    public final CircularImageView avatarItemImageView;
    /**
     * All bits are set at first, so hasPendingBindings is true until the first executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ItemAvatarTimelineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One mapped view, the root itself, sits at index 0 and is cast to CircularImageView.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.avatarItemImageView = (CircularImageView) bindings[0];
        this.avatarItemImageView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used here, because there are no variables that need their own bits.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id by returning false, since this binding declares no variables.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Only clears the flags; there is nothing to write to the view, but clearing makes
        // hasPendingBindings return false afterwards.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ItemAvatarTimelineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAvatarTimelineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemAvatarTimelineBinding) DataBindingUtil.inflate(inflater, R.layout.item_avatar_timeline, root, attachToRoot, bindingComponent);
    }

    public static ItemAvatarTimelineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAvatarTimelineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.item_avatar_timeline, null, false), bindingComponent);
    }

    public static ItemAvatarTimelineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAvatarTimelineBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view that does not carry this layout's root tag is refused with a RuntimeException
        // naming the tag found.
        if ("layout/item_avatar_timeline_0".equals(view.getTag())) {
            return new ItemAvatarTimelineBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
