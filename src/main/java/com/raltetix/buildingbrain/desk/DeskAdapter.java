/*
 * Lists desks and starts a new dated section whenever a desk's start day differs from the one
 * before it. getItemViewType picks a header row or a plain row, bind inflates the matching layout,
 * and onBindViewHolder sets the desk on whichever binding type the holder carries.
 */
package com.raltetix.buildingbrain.desk;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.raltetix.buildingbrain.base.GenericAdapter;
import com.raltetix.buildingbrain.base.ViewHolder;
import com.raltetix.buildingbrain.data.model.Desk;
import com.raltetix.buildingbrain.databinding.ItemDeskBinding;
import com.raltetix.buildingbrain.databinding.ItemDeskSectionBinding;

import javax.inject.Inject;

import org.joda.time.LocalDate;

public class DeskAdapter extends GenericAdapter<Desk> {


    private static final int WITH_HEADER = 1;
    private static final int SIMPLE = 2;

    @Inject
    public DeskAdapter() {
    }

    @Override
    public int getItemViewType(int position) {
        // The first desk always opens a section.
        if (position == 0) {
            return WITH_HEADER;
        } else {
            // getFrom is scaled by 1000 to a millisecond instant for LocalDate, which takes the
            // calendar day in the default time zone. Example: desks at 36000 and 39600 are one
            // hour apart; if both fall on the same local day the second is SIMPLE, and otherwise
            // it is WITH_HEADER.
            LocalDate prev = new LocalDate(items.get(position - 1).getFrom() * 1000L);
            LocalDate current = new LocalDate(items.get(position).getFrom() * 1000L);
            if (current.equals(prev)) {
                return SIMPLE;
            }
            return WITH_HEADER;
        }

    }

    @Override
    protected ViewDataBinding bind(LayoutInflater inflater, ViewGroup parent, int viewType) {
        if (viewType == SIMPLE) {
            return ItemDeskBinding.inflate(inflater, parent, false);
        } else {
            return ItemDeskSectionBinding.inflate(inflater, parent, false);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The binding class shows which view type the holder was created for.
        if (holder.binding instanceof ItemDeskBinding) {
            ((ItemDeskBinding) holder.binding).setDesk(items.get(position));
        } else {
            ((ItemDeskSectionBinding) holder.binding).setDesk(items.get(position));
        }
    }
}
