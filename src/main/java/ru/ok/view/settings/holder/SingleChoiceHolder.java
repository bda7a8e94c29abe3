package ru.ok.view.settings.holder;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.ok.presentation.di.SettingsComponent;
import ru.ok.presentation.settings.items.SettingItem;
import ru.ok.presentation.settings.items.SingleChoiceSettingItem;
import ru.ok.view.settings.Resources2;

public class SingleChoiceHolder
        extends SettingBaseHolder
        implements View.OnClickListener, MaterialDialog.ListCallbackSingleChoice  {
    
    public static SingleChoiceHolder create(final LayoutInflater inflater, final ViewGroup root) {
        final View view = inflater.inflate(Resources2.LayoutIds.item_setting_single_choice, root, false);
        return new SingleChoiceHolder(view);
    }
    
    final TextView titleView;
    final TextView contentView;
    SingleChoiceSettingItem item;
    
    public SingleChoiceHolder(final View v) {
        super(v);
        titleView = (TextView) v.findViewById(Resources2.ViewIds.title);
        contentView = (TextView) v.findViewById(Resources2.ViewIds.content);
        v.setOnClickListener(this);
    }
    
    @Override
    public void bind(final SettingItem item) {
        super.bind(item);
        final SingleChoiceSettingItem option = (SingleChoiceSettingItem)item;
        final Resources res = itemView.getResources();
        final String title = res.getString(option.choiceCount);
        final int selectedIndex = option.layoutType;
        final CharSequence[] choices = res.getStringArray(option.defaultChoice);
        final CharSequence selectedChoice = choices[selectedIndex];
        titleView.setText(title);
        contentView.setText(selectedChoice);
        this.item = option;
    }
    
    @Override
    public boolean onSelection(final MaterialDialog dialog, final View itemView, final int which,
                               final CharSequence text) {
        if (item != null) {
            final Object data = item.optionProvider.valueAt(which);
            SettingsComponent.Holder.instance.getSessionStore().put(item.setting.key, data);
        }
        dialog.dismiss();
        return true;
    }
    
    @Override
    public void onClick(final View view) {
        if (item != null) {
            new MaterialDialog.Builder(view.getContext())
                    .title(item.choiceCount)
                    .items(item.defaultChoice)
                    .itemsCallbackSingleChoice(item.layoutType, this)
                    .cancelable(true)
                    .negativeText(Resources2.StringIds.cancel_upload)
                    .show();
        }
    }
}
