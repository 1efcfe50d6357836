/*
 * Wraps the activity_rule_dialog layout, exposes its toolbar and three spinners, and keeps two
 * text views in step with an observed Rule. setRule stores the rule, registers it in observer slot
 * 0 and sets a dirty bit. Later property changes on that rule arrive through onFieldChange and
 * onChangeRule, which turn each known field id into its own bit. executeBindings takes and clears
 * the bits under the lock, then rewrites only the text views whose bits are set. The constructor's
 * invalidateAll means the first pass fills both texts even before any rule is given.
 */
package com.raltetix.buildingbrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.Rule;

/**
 * Binds an observed Rule to the activity_rule_dialog layout: its name, and its hours and minutes
 * ahead as one time text. The three spinners are filled by the activity.
 */
public class ActivityRuleDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar and the spinners have ids, in slots 3 to 6. Slots 1 and 2 hold the two text
     * views, which mapBindings finds without an id entry. That is why the array size is 7.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Spinner actionSpinner;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    /**
     * Changed only by setRule, whether called directly or through setVariable. While it is null,
     * the pass uses a null name and formats 0 and 0 into the time text.
     */
    private Rule mRule;
    /**
     * Bit 1 marks a rule change, 2 its name, 4 its hours ahead, 8 its minutes ahead, and 16 is set
     * by invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public final Toolbar toolbar;
    public final Spinner triggerSpinner;
    public final Spinner valueSpinner;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.action_spinner, 4);
        sViewsWithIds.put(R.id.trigger_spinner, 5);
        sViewsWithIds.put(R.id.value_spinner, 6);
    }

    public ActivityRuleDialogBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot: slot 0 watches the Rule given to setRule.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.actionSpinner = (Spinner)bindings[4];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar = (Toolbar)bindings[3];
        this.triggerSpinner = (Spinner)bindings[5];
        this.valueSpinner = (Spinner)bindings[6];
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 16 is the only bit set, and it lies in both masks used by executeBindings, 19 and
            // 29. A full invalidation therefore refreshes the name and the time text.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Only id 21 is accepted, the same id that setRule announces. Any other id leaves the
        // binding unchanged and returns false. A value that is not a Rule throws at the cast.
        boolean variableSet = true;
        switch(variableId) {
        case 21:
            this.setRule((Rule)variable);
            break;
        default:
            variableSet = false;
        }

        return variableSet;
    }

    public void setRule(Rule rule) {
        // Moves slot 0's listener to the new rule before the field is stored, so changes from the
        // previous rule stop reaching onChangeRule.
        this.updateRegistration(0, rule);
        this.mRule = rule;
        synchronized(this) {
            // Bit 1 lies in both masks, so a new rule refreshes both texts on the next pass.
            this.mDirtyFlags |= 1L;
        }

        // Tells this binding's own listeners about the change, then schedules the pass that reads
        // the new rule.
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    public Rule getRule() {
        return this.mRule;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            // Slot 0 is the rule registered in setRule. The layout observes no other slot.
            return this.onChangeRule((Rule)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeRule(Rule rule, int fieldId) {
        long flag;
        switch(fieldId) {
        // Field id 0 stands for a change to the whole object, so it is handled like a new rule and
        // sets bit 1.
        case 0:
            flag = 1L;
            break;
        // Example: field 10 sets bit 4. Because 4 & 19 is 0 and 4 & 29 is 4, the next pass
        // rebuilds only the time text and leaves the name alone.
        case 10:
            flag = 4L;
            break;
        case 13:
            flag = 8L;
            break;
        case 14:
            flag = 2L;
            break;
        // Returns false for any other field, so no bit is set and no rebind follows.
        default:
            return false;
        }

        synchronized(this) {
            this.mDirtyFlags |= flag;
        }

        // Returning true tells the base class that the views are affected, and the base class then
        // schedules a rebind.
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during the
            // view writes sets new bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String nameRule = null;
        String timeAhead = null;
        int hoursAheadRule = 0;
        int minutesAheadRule = 0;
        Rule rule = this.mRule;
        // Mask 19 is bits 16, 2 and 1: invalidation, a name change and a new rule. The name is
        // read only in those cases.
        if((dirtyFlags & 19L) != 0L && rule != null) {
            nameRule = rule.getName();
        }

        // Mask 29 is bits 16, 8, 4 and 1. Example: with 2 hours and 30 minutes, the resource
        // string receives 2 and 30 in that order. With no rule it receives 0 and 0.
        if((dirtyFlags & 29L) != 0L) {
            if(rule != null) {
                hoursAheadRule = rule.getHoursAhead();
                minutesAheadRule = rule.getMinutesAhead();
            }

            timeAhead = this.mboundView2.getResources().getString(R.string.rule_time_ahead, new Object[]{hoursAheadRule, minutesAheadRule});
        }

        // Each view is written only under the mask that computed its value, so a value that was
        // skipped never overwrites the view with null.
        if((dirtyFlags & 19L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, nameRule);
        }

        if((dirtyFlags & 29L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, timeAhead);
        }
    }

    public static ActivityRuleDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRuleDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRuleDialogBinding)DataBindingUtil.<ActivityRuleDialogBinding>inflate(inflater, R.layout.activity_rule_dialog, root, attachToRoot, bindingComponent);
    }

    public static ActivityRuleDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRuleDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_rule_dialog, null, false), bindingComponent);
    }

    public static ActivityRuleDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRuleDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag, including one with a null tag, throws instead of
        // being bound.
        if("layout/activity_rule_dialog_0".equals(view.getTag())) {
            return new ActivityRuleDialogBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }
}
