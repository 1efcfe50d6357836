/*
 * Holds one CircularImageView, which is the layout's root, and fills it from a ShortUser's avatar
 * string. setUser, or setVariable with id 25, stores the user, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears those bits
 * under the object's lock and, when either is set, hands the avatar and the
 * avatar_placeholder_72dp drawable to Utils.loadImage. The static inflate and bind methods create
 * instances, and bind refuses any view whose tag does not match this layout's root.
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.ShortUser;
import com.raltetix.buildingbrain.util.Utils;

/**
 * Shows a ShortUser avatar in item_avatar, the placeholder when it is missing.
 */
public class ItemAvatarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @Nullable
    private ShortUser mUser;

    /**
     * Starts as -1, with every bit set, until the constructor's invalidateAll lowers it to 2. Bit
     * 0x1 means the user changed, bit 0x2 means a full rebind, and zero means nothing is pending.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final CircularImageView mboundView0;

    public ItemAvatarBinding(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's one tagged view into slot 0. The null include table and null id
        // table mean no view is found by include or by id alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds);
        this.mboundView0 = (CircularImageView) bindings[0];
        // Clears the binding tag once the view is captured. The root is then tagged with this
        // binding, and a first bind is scheduled.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        boolean variableSet = true;
        switch (variableId) {
            // Id 25 is the user variable. Any other id leaves the binding untouched and returns
            // false, and a value that is not a ShortUser fails the cast with ClassCastException.
            case 25:
                setUser((ShortUser) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setUser(@Nullable ShortUser User) {
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Nullable
    public ShortUser getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a setUser arriving during this pass
            // sets its bit again and asks for a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShortUser user = mUser;
        java.lang.String userAvatar = null;

        // Mask 0x3 covers both bits, so after setUser alone the flags are 1, after the constructor
        // 2, after both 3, and each case reloads the image. A null user leaves the avatar null,
        // and Utils.loadImage still gets the placeholder.
        if ((dirtyFlags & 0x3L) != 0) {

                if (user != null) {
                    userAvatar = user.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            Utils.loadImage(this.mboundView0, userAvatar, DynamicUtil.getDrawableFromResource(mboundView0, R.drawable.avatar_placeholder_72dp));
        }
    }
    @NonNull
    public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemAvatarBinding)DataBindingUtil.<ItemAvatarBinding>inflate(inflater, R.layout.item_avatar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_avatar, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAvatarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAvatarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_avatar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAvatarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
