/*
 * Wraps a layout whose root is a single TextView and exposes it as buttonTextMoreTextView. The
 * binding holds no variables, so it only tracks whether a bind pass is pending. invalidateAll
 * marks a pass as pending, executeBindings clears the mark without touching the view, and the
 * static inflate and bind methods create instances after checking the root's tag.
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltetix.buildingbrain.R;

/**
 * The "+N" button of an avatar row; its adapter writes the text.
 */
public class ItemButtonMoreBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    public final TextView buttonTextMoreTextView;

    /**
     * Only bit 0x1 is used here: invalidateAll sets it and executeBindings zeroes it, so
     * hasPendingBindings is true only between the two.
     */
    private long mDirtyFlags = -1;

    public ItemButtonMoreBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot, the root TextView itself, whose binding tag is cleared once it is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds);
        this.buttonTextMoreTextView = (TextView) bindings[0];
        this.buttonTextMoreTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists, so every id returns false and is ignored, including ids such as 4 or
        // 25 that the other item bindings accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no outside change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Nothing is bound here: the pass just consumes the pending flag. The view's text
            // stays whatever a caller set directly on buttonTextMoreTextView.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemButtonMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemButtonMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemButtonMoreBinding)DataBindingUtil.<ItemButtonMoreBinding>inflate(inflater, R.layout.item_button_more, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemButtonMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemButtonMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent gives a detached view, which bind then checks by its root tag
        // before wrapping it.
        return bind(inflater.inflate(R.layout.item_button_more, null, false), bindingComponent);
    }
    @NonNull
    public static ItemButtonMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemButtonMoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_button_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemButtonMoreBinding(bindingComponent, view);
    }
}
