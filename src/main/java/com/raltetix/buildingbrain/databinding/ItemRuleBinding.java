/*
 * Shows the name of a Rule in the TextView of item_rule and, unlike the room and timeline items,
 * watches the Rule for changes. setRule puts the Rule into observed slot 0 and sets dirty bit 0x1.
 * A change reported by the Rule reaches onFieldChange, which passes slot 0 to onChangeRule; that
 * sets 0x1 for field id 0 or 0x2 for field id 14, and invalidateAll sets 0x4. Any of these bits
 * makes executeBindings read getName again and set the text, and bind refuses a view whose tag
 * does not match the layout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.Rule;

/**
 * Shows a Rule name in item_rule, kept in step with the observed Rule.
 */
public class ItemRuleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @Nullable
    private Rule mRule;

    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x4, so the
     * binding reports pending work from the start.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemRuleBinding(@Nullable DataBindingComponent bindingComponent,
                           @NonNull View root) {
        // The 1 reserves one observed slot, which the rule uses; mapBindings returns the root
        // LinearLayout at index 0 and the name TextView at index 1.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            case 21:
                // Only id 21 is handled, matching the id setRule reports; any other id returns
                // false.
                setRule((Rule) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setRule(@Nullable Rule Rule) {
        // Registering before the field is stored keeps the listener and mRule on the same object.
        // updateRegistration moves the slot 0 listener from the previous rule to this one, so
        // changes on a replaced rule no longer mark this binding dirty.
        updateRegistration(0, Rule);
        this.mRule = Rule;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Nullable
    public Rule getRule() {
        return mRule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, so any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeRule((Rule) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRule(Rule Rule, int fieldId) {
        // Returning true asks the base class to rebind; a field id other than 0 or 14 returns
        // false and leaves the text unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 14: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps a change that lands mid-pass as a
            // new pending bit.
            mDirtyFlags = 0;
        }
        Rule rule = mRule;
        java.lang.String ruleName = null;

        // Mask 0x7 covers a new rule, a change reported by the rule and a full refresh alike; with
        // a null rule the TextView gets null text.
        if ((dirtyFlags & 0x7L) != 0) {

                if (rule != null) {
                    ruleName = rule.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ruleName);
        }
    }
    @NonNull
    public static ItemRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRuleBinding)DataBindingUtil.<ItemRuleBinding>inflate(inflater, R.layout.item_rule, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates unattached and without a parent, then goes through bind's tag check.
     */
    @NonNull
    public static ItemRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_rule, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRuleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the tag layout/item_rule_0 is rejected with a RuntimeException naming the
        // tag it had.
        if (!"layout/item_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRuleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): rule
        flag 1 (0x2L): rule.name
        flag 2 (0x4L): null
    flag mapping end*/
}
