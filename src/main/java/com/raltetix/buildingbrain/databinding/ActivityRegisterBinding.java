/*
 * Wraps the activity_register layout and exposes its toolbar, three edit texts, a spinner and a
 * text view as public final fields. The views are resolved once by mapBindings in the constructor,
 * and invalidateAll is called last. The layout defines no variables, so each binding pass only
 * zeroes the dirty flag under the instance lock. To obtain an instance, use an inflate overload,
 * or bind on a view that carries this layout's tag. Any other view is rejected with a
 * RuntimeException.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.raltetix.buildingbrain.R;

/**
 * Binds the activity_register layout: the sign-up form.
 */
public class ActivityRegisterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 6, and the root takes slot 0, so mapBindings gets 7.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Spinner buildingsSpinner;
    public final EditText emailEditText;
    private final LinearLayout mboundView0;
    public final EditText nameEditText;
    public final EditText passwordEditText;
    public final TextView signInTextView;
    public final Toolbar toolbar;
    /**
     * Starts with all bits set, then becomes 1 after invalidateAll and 0 after a pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.name_editText, 2);
        sViewsWithIds.put(R.id.email_editText, 3);
        sViewsWithIds.put(R.id.password_editText, 4);
        sViewsWithIds.put(R.id.buildings_spinner, 5);
        sViewsWithIds.put(R.id.signIn_textView, 6);
    }

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array is indexed by the slots above. Assigning a field from the wrong slot would
        // cast the wrong view.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.buildingsSpinner = (Spinner)bindings[5];
        this.emailEditText = (EditText)bindings[3];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Drops the root's layout tag once the binding owns the view.
        this.mboundView0.setTag(null);
        this.nameEditText = (EditText)bindings[2];
        this.passwordEditText = (EditText)bindings[4];
        this.signInTextView = (TextView)bindings[6];
        this.toolbar = (Toolbar)bindings[1];
        // Stores this binding on the root so the view leads back to it.
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Locked, so it cannot overlap the reset in executeBindings.
            this.mDirtyFlags = 1L;
        }

        // Asks for the pass that will zero the flag.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns false only between a pass and the next invalidateAll.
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
            long dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing in one locked step is the entire pass for this layout.
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the class from the inflated layout. The cast returns that result
        // as this type.
        return (ActivityRegisterBinding)DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view comes back unattached. Adding it to a parent is the caller's job.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }

    public static ActivityRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the tag set on this layout's root passes. A view from another layout throws.
        if("layout/activity_register_0".equals(view.getTag())) {
            return new ActivityRegisterBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }
}
