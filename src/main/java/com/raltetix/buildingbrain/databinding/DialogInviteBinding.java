/*
 * Binds dialog_invite: a LinearLayout root with a TextInputLayout, an EditText for an email
 * address, and no and yes buttons, each exposed as a public field. Construction maps five slots in
 * one pass and invalidates. With no variables or expressions, executeBindings only clears the
 * dirty bit.
 */
package com.raltetix.buildingbrain.databinding;

import android.view.View;

import com.raltetix.buildingbrain.R;

public class DialogInviteBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // email_layout is slot 1, email_editText 2, no_button 3, yes_button 4; slot 0 is the root,
        // hence 5 slots in mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.email_layout, 1);
        sViewsWithIds.put(R.id.email_editText, 2);
        sViewsWithIds.put(R.id.no_button, 3);
        sViewsWithIds.put(R.id.yes_button, 4);
    }
    // views
    public final android.widget.EditText emailEditText;
    public final android.support.design.widget.TextInputLayout emailLayout;
    public final android.widget.Button noButton;
    public final android.widget.Button yesButton;
    private final android.widget.LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogInviteBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each cast uses the slot number from the table, not the order in which the fields are
        // assigned.
        this.emailEditText = (android.widget.EditText) bindings[2];
        this.emailLayout = (android.support.design.widget.TextInputLayout) bindings[1];
        this.noButton = (android.widget.Button) bindings[3];
        this.yesButton = (android.widget.Button) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so bind can't wrap this view a second time.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets only bit 0 and schedules a rebind.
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
            // Any nonzero flag means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist here, so false is returned for any id.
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
            dirtyFlags = mDirtyFlags;
            // Read and reset happen together under the lock; nothing else is applied because no
            // expressions are bound.
            mDirtyFlags = 0;
        }
    }
    public static DialogInviteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogInviteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent, attach choice and component.
        return android.databinding.DataBindingUtil.<DialogInviteBinding>inflate(inflater, R.layout.dialog_invite, root, attachToRoot, bindingComponent);
    }
    public static DialogInviteBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogInviteBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation: null parent and attachToRoot false, followed by the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.dialog_invite, null, false), bindingComponent);
    }
    public static DialogInviteBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogInviteBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Anything not tagged "layout/dialog_invite_0" throws, e.g. the root of dialog_payment,
        // though it also has no and yes buttons.
        if (!"layout/dialog_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogInviteBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
