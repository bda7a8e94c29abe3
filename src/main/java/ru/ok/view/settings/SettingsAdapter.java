/*
 * Turns a list of Setting objects into SettingItem rows through a factory obtained from
 * SettingsComponent.Holder.instance and serves them to a RecyclerView. Each row's itemId doubles
 * as its view type; only the single-choice type yields a holder, built by
 * SingleChoiceHolder.create, and any other type throws. setItems swaps in a freshly converted list
 * and redraws every row.
 */
package ru.ok.view.settings;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.ok.domain.settings.Setting;
import ru.ok.presentation.di.SettingsComponent;
import ru.ok.presentation.settings.items.SettingItem;
import ru.ok.presentation.settings.items.SettingItemFactory;
import ru.ok.view.settings.holder.SettingBaseHolder;
import ru.ok.view.settings.holder.SingleChoiceHolder;

public class SettingsAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private List<SettingItem> items;
    private final SettingItemFactory converter;

    public SettingsAdapter(LayoutInflater inflater, List<Setting> list) {
        this.inflater = inflater;
        // Assigned before convert runs on the next line, because convert calls
        // converter.createItem.
        converter = SettingsComponent.Holder.instance.getSettingsView();
        items = convert(list);
    }

    /**
     * Makes one createItem call per setting, keeping the input order; an empty list gives an empty
     * result, and a null list throws at size().
     */
    private ArrayList<SettingItem> convert(List<Setting> list) {
        ArrayList<SettingItem> listConverted = new ArrayList(list.size());
        for (int i = 0, length = list.size(); i < length; i++) {
            listConverted.add(converter.createItem(list.get(i)));
        }
        return listConverted;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).itemId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSettingHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SettingBaseHolder) holder, position);
    }

    public void setItems(List<Setting> list) {
        this.items = convert(list);
        notifyDataSetChanged();
    }

    public void bindViewHolder(SettingBaseHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public SettingBaseHolder createSettingHolder(ViewGroup parent, int viewType) {
        if (viewType == Resources2.ViewIds.view_type_single_choice_setting) {
            return SingleChoiceHolder.create(inflater, parent);
        }
        // A view type of 255 would be reported as "Unexpected view type: 0xff".
        throw new IllegalArgumentException("Unexpected view type: 0x" + Integer.toHexString(viewType));
    }
}
