/*
 * Holds typed references to the views of the register-event dialog layout, so callers can read the
 * type, name and email fields and attach handlers to the two buttons without looking views up by
 * id. Every static inflate and bind path ends in the constructor. The constructor maps the view
 * tree into slots, clears the root's layout tag and schedules a first rebind. The layout has no
 * variables, so the dirty flags only record whether a rebind is pending, and executeBindings
 * clears them.
 */
package com.raltetix.buildingbrain.databinding;

import android.view.View;

import com.raltetix.buildingbrain.R;

public class DialogRegisterEventBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // so these slots start at 1. The slot count passed in the constructor (8) must stay above
        // the largest slot here (7).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.typeValue, 1);
        sViewsWithIds.put(R.id.firstName, 2);
        sViewsWithIds.put(R.id.lastName, 3);
        sViewsWithIds.put(R.id.email, 4);
        sViewsWithIds.put(R.id.emailConfirm, 5);
        sViewsWithIds.put(R.id.cancelButton, 6);
        sViewsWithIds.put(R.id.saveButton, 7);
    }
    // views
    public final android.widget.Button cancelButton;
    public final android.widget.EditText email;
    public final android.widget.EditText emailConfirm;
    public final android.widget.EditText firstName;
    public final android.widget.EditText lastName;
    public final android.widget.Button saveButton;
    public final android.widget.EditText typeValue;
    private final android.widget.LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogRegisterEventBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root and fills 8 slots. The casts below must match the
        // real view classes in the layout, or construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cancelButton = (android.widget.Button) bindings[6];
        this.email = (android.widget.EditText) bindings[4];
        this.emailConfirm = (android.widget.EditText) bindings[5];
        this.firstName = (android.widget.EditText) bindings[2];
        this.lastName = (android.widget.EditText) bindings[3];
        this.saveButton = (android.widget.Button) bindings[7];
        this.typeValue = (android.widget.EditText) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Once the root has been found, its layout tag is no longer needed and is cleared.
        // setRootTag then ties this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty and requests the first rebind, so hasPendingBindings
        // reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Per the flag mapping, bit 0 is the only flag and means a full invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flags. A request made on another thread is therefore seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so every id is rejected with false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under one lock means an invalidateAll that runs after
            // this point still leaves a rebind pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DialogRegisterEventBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogRegisterEventBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding. When attachToRoot is true,
        // the view is added to root.
        return android.databinding.DataBindingUtil.<DialogRegisterEventBinding>inflate(inflater, R.layout.dialog_register_event, root, attachToRoot, bindingComponent);
    }
    public static DialogRegisterEventBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogRegisterEventBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the new root has no parent-supplied layout params. The
        // result goes through bind's tag check.
        return bind(inflater.inflate(R.layout.dialog_register_event, null, false), bindingComponent);
    }
    public static DialogRegisterEventBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogRegisterEventBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of the dialog_register_event layout carries this tag. A view from another
        // layout, or one with no tag, fails here with RuntimeException before any cast is
        // attempted.
        if (!"layout/dialog_register_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogRegisterEventBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
