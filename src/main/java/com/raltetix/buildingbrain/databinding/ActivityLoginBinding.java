/*
 * Inflates or wraps the activity_login layout and exposes its toolbar, two edit texts and two text
 * views as public final fields, so a screen can use them without looking up ids. The constructor
 * walks the view tree once through mapBindings, puts this binding on the root and then calls
 * invalidateAll. The layout declares no variables, so the pass that invalidateAll schedules only
 * clears the dirty flag. Callers get an instance from an inflate or bind overload, and bind
 * accepts only a root that carries this layout's tag.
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
import android.widget.TextView;

import com.raltetix.buildingbrain.R;

/**
 * Binds the activity_login layout: the sign-in form.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the ids take slots 1 to 5 and the constructor asks for an array of size 6.
     */
    private static final SparseIntArray sViewsWithIds;
    public final EditText emailEditText;
    private final LinearLayout mboundView0;
    public final TextView needAccountTextView;
    public final EditText passwordEditText;
    public final TextView supportTextView;
    public final Toolbar toolbar;
    /**
     * Starts with every bit set, so hasPendingBindings is true from the start. invalidateAll
     * narrows it to 1, and executeBindings brings it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.email_editText, 2);
        sViewsWithIds.put(R.id.password_editText, 3);
        sViewsWithIds.put(R.id.needAccount_textView, 4);
        sViewsWithIds.put(R.id.support_textView, 5);
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below assumes the view in that slot has the matching type. If a view's type
        // changes in the layout, the matching cast here throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emailEditText = (EditText)bindings[2];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the layout tag on the root, which is the tag that bind tested before it called
        // this constructor.
        this.mboundView0.setTag(null);
        this.needAccountTextView = (TextView)bindings[4];
        this.passwordEditText = (EditText)bindings[3];
        this.supportTextView = (TextView)bindings[5];
        this.toolbar = (Toolbar)bindings[1];
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Called only after the flag is set, so the scheduled pass finds pending work.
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
            long dirtyFlags = this.mDirtyFlags;
            // No view is written here. Setting the flags to 0 is what makes hasPendingBindings
            // return false after each pass.
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding)DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, then sends the result through bind's
        // tag check.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // The string literal is the receiver of equals, so a view with a null tag reaches the
        // exception instead of causing a NullPointerException.
        if("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }
}
