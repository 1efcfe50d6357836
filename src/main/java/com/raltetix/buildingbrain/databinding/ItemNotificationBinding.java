/*
 * Connects one item_notification view tree to a Notification, showing its title and body in two
 * TextViews. The static inflate and bind methods build an instance, and the constructor finds the
 * views through mapBindings, then calls invalidateAll. setNotification or setVariable stores the
 * model and sets a dirty bit, and requestRebind leads to executeBindings, which copies the model
 * fields into the views. The dirty flags are the only state shared between the setters and
 * executeBindings, and each access to them is synchronized.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.Notification;

public class ItemNotificationBinding extends ViewDataBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The image view has no binding expression, so it is registered by id to place it in slot
        // 3 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notification_imageView, 3);
    }

    // views
    @NonNull
    public final ImageView notificationImageView;
    // variables
    @Nullable
    private Notification mNotification;

    // General variables
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    /**
     * Passing 0 to the superclass means no observable model fields are tracked. mapBindings fills
     * 4 slots: 0 is the root layout, 1 is the title text, 2 is the body text and 3 is the image.
     */
    public ItemNotificationBinding(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Bound views have their tag cleared after lookup; the image in slot 3 was found by id and
        // keeps its tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.notificationImageView = (ImageView) bindings[3];
        setRootTag(root);
        // Marks everything stale, so the first pass writes the current notification, which is
        // still null at this point.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x2, the full-refresh bit. executeBindings treats it like a model
     * change, because both bits fall inside mask 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Returns true from construction, when the flags start at -1, until executeBindings resets
     * them to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only variable id 15 is handled. Any other id returns false, which tells the caller that this
     * layout has no such variable. A value that is not a Notification makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 15:
                setNotification((Notification) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * ORs in bit 0x1 instead of replacing the flags, so a pending full refresh survives. For
     * example, flags of 2 just after construction become 3, and both are served by one pass.
     * Listeners on this binding then hear about property 15 before the rebind is scheduled.
     */
    public void setNotification(@Nullable Notification Notification) {
        this.mNotification = Notification;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public Notification getNotification() {
        return mNotification;
    }

    /**
     * No fields are observed, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter that runs after this
        // point sets a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String notificationBody = null;
        Notification notification = mNotification;
        java.lang.String notificationTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // If the notification is null, both strings stay null and null text is written to
                // both TextViews, which leaves them empty.
                if (notification != null) {
                    // read Notification.body
                    notificationBody = notification.getBody();
                    // read Notification.title
                    notificationTitle = notification.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, notificationTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, notificationBody);
        }
    }
    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the shared default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemNotificationBinding)DataBindingUtil.<ItemNotificationBinding>inflate(inflater, R.layout.item_notification, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then hands the root to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.item_notification, null, false), bindingComponent);
    }
    @NonNull
    public static ItemNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_notification_0. Otherwise a RuntimeException
        // reports the tag that was found, so a view from another layout is never cast into these
        // fields.
        if (!"layout/item_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNotificationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): null
    flag mapping end*/
}
