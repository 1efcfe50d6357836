/*
 * Binds one ShortUser to a layout of three views with a ScrollView at its root: the user's name
 * goes into contactTextView and the avatar value is passed to Utils.loadImage for the circular
 * imageView, together with a placeholder drawable. setUser, or setVariable with id 25, stores the
 * user, sets dirty bit 1 and asks for a rebind. executeBindings later takes and clears the dirty
 * bits under the object's lock and writes to the views only when bit 1 (user changed) or bit 2
 * (full invalidation) is set. The static inflate and bind methods create instances, and bind
 * accepts only a view whose tag names this layout.
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.ShortUser;
import com.raltetix.buildingbrain.util.Utils;

public class ItemAvatarListDialogBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = null;
    private static final IncludedLayouts sIncludes = null;
    public final TextView contactTextView;
    public final CircularImageView imageView;
    private final ScrollView scrollView;
    private ShortUser mUser;
    /**
     * Bit 1 means the user changed and bit 2 means everything must be rebound; starting at -1 sets
     * every bit, so a new instance reports pending bindings at once.
     */
    private long mDirtyFlags = -1L;

    public ItemAvatarListDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Maps the layout's three views into an array by index: 0 is the root ScrollView, 1 the
        // image and 2 the name text, matching the field assignments below.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contactTextView = (TextView) bindings[2];
        this.contactTextView.setTag((Object) null);
        this.imageView = (CircularImageView) bindings[1];
        this.imageView.setTag((Object) null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag((Object) null);
        setRootTag(root);
        // Schedules a first bind, so the views are filled even before any user is set; with no
        // user, null values for the name and the avatar reach the views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing, which leaves only bit 2; that is enough
            // because executeBindings tests the mask 3, which covers both bits.
            this.mDirtyFlags = 2;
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

    /**
     * Returns true only for id 25, the same id setUser reports through notifyPropertyChanged;
     * other ids are ignored and return false, and a value that is not a ShortUser under id 25
     * throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            case 25:
                setUser((ShortUser) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    /**
     * Stores the user before setting bit 1, so the next executeBindings, which reads mUser after
     * clearing the flags, sees this value; right after inflation this makes the flags 2 | 1 = 3.
     */
    public void setUser(ShortUser User) {
        this.mUser = User;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public ShortUser getUser() {
        return this.mUser;
    }

    /**
     * Always returns false, because this binding watches no observable fields, so only setUser or
     * invalidateAll lead to a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String name;
        String avatar;
        synchronized (this) {
            // Copies and clears the flags inside one lock, so a setUser that arrives during the
            // bind sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ShortUser user = this.mUser;
        name = null;
        avatar = null;
        // Name and avatar are read only when a relevant bit is set and the user is non-null; a
        // null user leaves both null, and those nulls are what the views receive.
        if (!((dirtyFlags & 3) == 0 || user == null)) {
            name = user.getName();
            avatar = user.getAvatar();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.contactTextView, name);
            // The placeholder drawable is looked up from resources on every bind and passed to
            // Utils.loadImage together with the avatar value.
            Utils.loadImage(this.imageView, avatar, DynamicUtil.getDrawableFromResource(imageView, R.drawable.avatar_placeholder_72dp));
        }
    }

    public static ItemAvatarListDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAvatarListDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemAvatarListDialogBinding) DataBindingUtil.inflate(inflater, R.layout.item_avatar_list_dialog, root, attachToRoot, bindingComponent);
    }

    public static ItemAvatarListDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAvatarListDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the new root to bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.item_avatar_list_dialog, null, false), bindingComponent);
    }

    public static ItemAvatarListDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAvatarListDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is anything other than this layout's marker, null included, is rejected
        // with a RuntimeException that names the tag found.
        if ("layout/item_avatar_list_dialog_0".equals(view.getTag())) {
            return new ItemAvatarListDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
