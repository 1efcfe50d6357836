/*
 * Wraps the item_removable layout, which has no data variables. It only looks up a
 * TextInputLayout, an EditText and a remove ImageButton by id and exposes them as public fields
 * for the caller to read and wire. Because nothing is bound, setVariable rejects every id and
 * executeBindings only clears the dirty flags, so a rebind changes no view.
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.raltetix.buildingbrain.R;

/**
 * An editable profile e-mail or phone row with a remove button; no variables.
 */
public class ItemRemovableBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The three ids map to slots 1 to 3 of the bindings array; slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(R.id.removable_textInputLayout, 1);
        sViewsWithIds.put(R.id.removable_editText, 2);
        sViewsWithIds.put(R.id.remove_button, 3);
    }

    @NonNull
    public final EditText removableEditText;
    @NonNull
    public final TextInputLayout removableTextInputLayout;
    @NonNull
    public final ImageButton removeButton;

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings resets it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemRemovableBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array size 4 covers the root and the three id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is reset; the three id-only views keep theirs.
        this.mboundView0.setTag(null);
        this.removableEditText = (EditText) bindings[2];
        this.removableTextInputLayout = (TextInputLayout) bindings[1];
        this.removeButton = (ImageButton) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the value 1 because a single flag is all this binding tracks.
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
        // Returns false for any id, so setting a variable through the generic path has no effect
        // and the caller is told so.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The copied value is not used; resetting to 0 is what makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemRemovableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRemovableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRemovableBinding)DataBindingUtil.<ItemRemovableBinding>inflate(inflater, R.layout.item_removable, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRemovableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRemovableBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached from any parent, then validated by bind.
        return bind(inflater.inflate(R.layout.item_removable, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRemovableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRemovableBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view carries the item_removable root tag.
        if (!"layout/item_removable_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRemovableBinding(bindingComponent, view);
    }
}
