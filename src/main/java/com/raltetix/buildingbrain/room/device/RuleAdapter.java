/*
 * List adapter for Rule items built on GenericAdapter. bind inflates an ItemRuleBinding without
 * attaching it to the parent, and onBindViewHolder sets the rule at the given position on the
 * holder's binding.
 */
package com.raltetix.buildingbrain.room.device;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.raltetix.buildingbrain.base.GenericAdapter;
import com.raltetix.buildingbrain.base.ViewHolder;
import com.raltetix.buildingbrain.data.model.Rule;
import com.raltetix.buildingbrain.databinding.ItemRuleBinding;

import javax.inject.Inject;

public class RuleAdapter extends GenericAdapter<Rule> {

    @Inject
    public RuleAdapter() {

    }

    @Override
    protected ViewDataBinding bind(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return ItemRuleBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast holds because bind returns an ItemRuleBinding for every view type.
        ItemRuleBinding binding = (ItemRuleBinding) holder.binding;
        Rule rule = items.get(position);
        binding.setRule(rule);
    }
}
