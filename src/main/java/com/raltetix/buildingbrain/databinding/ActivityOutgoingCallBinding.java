/*
 * Holds direct references to the views of the activity_outgoing_call layout: a toolbar, a contact
 * image, three text views, and two video containers. Those containers are a LinearLayout and a
 * RelativeLayout and are typed as such. The constructor resolves every view in one mapBindings
 * walk and then calls invalidateAll. No variables exist, so executeBindings writes nothing to the
 * views and only resets the flag. Callers create instances through the static inflate overloads,
 * or through bind on a root whose tag names this layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltetix.buildingbrain.R;

/**
 * Binds the activity_outgoing_call layout: the incoming call views without the answer and decline
 * buttons.
 */
public class ActivityOutgoingCallBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids in slots 1 to 7 and the root in slot 0 give the size 8 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView contactImageView;
    public final TextView errorTextView;
    public final TextView infoTextView;
    public final RelativeLayout localVideo;
    private final LinearLayout mboundView0;
    public final TextView nameTextView;
    public final LinearLayout remoteVideo;
    public final Toolbar toolbar;
    /**
     * Every bit is set at first, so the binding counts as pending before the constructor finishes.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.contact_imageView, 2);
        sViewsWithIds.put(R.id.remoteVideo, 3);
        sViewsWithIds.put(R.id.localVideo, 4);
        sViewsWithIds.put(R.id.name_textView, 5);
        sViewsWithIds.put(R.id.info_textView, 6);
        sViewsWithIds.put(R.id.error_textView, 7);
    }

    public ActivityOutgoingCallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One walk of the view tree fills the array. The fields below are read from it by slot
        // number.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.contactImageView = (ImageView)bindings[2];
        this.errorTextView = (TextView)bindings[7];
        this.infoTextView = (TextView)bindings[6];
        // The local video container is a RelativeLayout and the remote one is a LinearLayout. Each
        // cast must match the layout's type, or it throws ClassCastException.
        this.localVideo = (RelativeLayout)bindings[4];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the root's layout tag after the match.
        this.mboundView0.setTag(null);
        this.nameTextView = (TextView)bindings[5];
        this.remoteVideo = (LinearLayout)bindings[3];
        this.toolbar = (Toolbar)bindings[1];
        setRootTag(root);
        // Sets the flag to 1 and requests the first pass.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Taken under the same monitor as executeBindings, so the two cannot interleave.
            this.mDirtyFlags = 1L;
        }

        // Requested after the flag is written, so the pass sees the work.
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
            // The flag reset is the only effect, because no expressions exist to evaluate.
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityOutgoingCallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, then defers to the full overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOutgoingCallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityOutgoingCallBinding)DataBindingUtil.<ActivityOutgoingCallBinding>inflate(inflater, R.layout.activity_outgoing_call, root, attachToRoot, bindingComponent);
    }

    public static ActivityOutgoingCallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOutgoingCallBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Builds the view detached, then checks its tag through bind.
        return bind(inflater.inflate(R.layout.activity_outgoing_call, null, false), bindingComponent);
    }

    public static ActivityOutgoingCallBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOutgoingCallBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or foreign tag raises a RuntimeException that reports the tag found.
        if("layout/activity_outgoing_call_0".equals(view.getTag())) {
            return new ActivityOutgoingCallBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }
}
