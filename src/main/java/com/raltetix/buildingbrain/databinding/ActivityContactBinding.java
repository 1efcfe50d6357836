/*
 * Exposes the views of one inflated contact screen as final fields and keeps a dirty flag for
 * rebind scheduling. Inflation goes either through DataBindingUtil or through an inflate-then-bind
 * path, and both construct the binding only for a root that carries this layout's tag. The
 * constructor resolves all views in a single tree walk, clears the root tag, registers itself on
 * the root and requests a first rebind. With no variables or observable fields, a rebind only
 * resets the flag; callers fill the photo, text and list views through the public fields.
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.buildingbrain.R;

/**
 * Binds the activity_contact layout: the photo, chat and company rows and the list of contact details.
 */
public class ActivityContactBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table for mapBindings: seven ids take slots 1 to 7 and the root takes slot 0, hence the
     * array size 8 below.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView chatTextView;
    public final TextView companyTextView;
    public final TextView companyTitleTextView;
    public final View firstSeparator;
    public final RecyclerView itemsRecyclerView;
    private final LinearLayout mboundView0;
    public final ImageView photoImageView;
    public final Toolbar toolbar;
    /**
     * Starts at -1 so the binding reads as pending even before invalidateAll runs in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.photo_imageView, 2);
        sViewsWithIds.put(R.id.chat_textView, 3);
        sViewsWithIds.put(R.id.companyTitle_textView, 4);
        sViewsWithIds.put(R.id.company_textView, 5);
        sViewsWithIds.put(R.id.first_separator, 6);
        sViewsWithIds.put(R.id.items_recyclerView, 7);
    }

    public ActivityContactBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One walk of the view tree fills every slot; the casts that follow fail with
        // ClassCastException if the layout's view types differ from the field types.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.chatTextView = (TextView)bindings[3];
        this.companyTextView = (TextView)bindings[5];
        this.companyTitleTextView = (TextView)bindings[4];
        // The separator is held as a plain View, so any view type in the layout satisfies this
        // cast.
        this.firstSeparator = (View)bindings[6];
        this.itemsRecyclerView = (RecyclerView)bindings[7];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Removing the root's tag means a later bind call on this view fails the tag check.
        this.mboundView0.setTag(null);
        this.photoImageView = (ImageView)bindings[2];
        this.toolbar = (Toolbar)bindings[1];
        // Records this binding on the root so it can be retrieved from the view.
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Scheduling happens outside the synchronized block; executeBindings then clears the flag
        // set here.
        this.requestRebind();
    }

    /**
     * Stays true until executeBindings has run once after construction or after the latest
     * invalidateAll.
     */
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
        // Returning false tells the base class that no field change needs a rebind.
        return false;
    }

    protected void executeBindings() {
        // Swaps the flags to 0 under the lock so hasPendingBindings turns false once this pass has
        // run.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Hands inflation to DataBindingUtil, which decides attachment from attachToRoot and
        // returns this binding type.
        return (ActivityContactBinding)DataBindingUtil.<ActivityContactBinding>inflate(inflater, R.layout.activity_contact, root, attachToRoot, bindingComponent);
    }

    public static ActivityContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContactBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so XML layout params on the root are dropped before bind checks the
        // tag.
        return bind(inflater.inflate(R.layout.activity_contact, null, false), bindingComponent);
    }

    public static ActivityContactBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContactBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root tag of this exact layout passes; a null tag or a child view fails and
        // reaches the exception.
        if("layout/activity_contact_0".equals(view.getTag())) {
            return new ActivityContactBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }
}
