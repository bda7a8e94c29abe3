package ru.ok.view.settings.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import ru.ok.presentation.settings.items.SettingItem;

public class SettingBaseHolder
        extends RecyclerView.ViewHolder {
    
    public SettingBaseHolder(final View itemView) {
        super(itemView);
    }
    
    public void bind(final SettingItem item) {
    }
}
