package ru.ok.presentation.settings.items;

import ru.ok.domain.settings.Setting;
import ru.ok.presentation.settings.SettingsResources;

/**
 * A setting chosen from a list: choiceCount is the title's string resource, defaultChoice the
 * string array of the choices and layoutType the index of the current choice. optionProvider turns
 * a chosen index into the value to store.
 */
public class SingleChoiceSettingItem extends SettingItem {
    public final int choiceCount;
    public final int defaultChoice;
    public final int layoutType;
    public final OptionProvider optionProvider;

    public SingleChoiceSettingItem(Setting setting, int titleRes, int choicesRes, int selectedIndex, OptionProvider optionProvider) {
        super(SettingsResources.Id.view_type_single_choice_setting, setting);
        this.choiceCount = titleRes;
        this.defaultChoice = choicesRes;
        this.layoutType = selectedIndex;
        this.optionProvider = optionProvider;
    }

    /**
     * The value stored for the choice at an index.
     */
    public interface OptionProvider {
        Object valueAt(int index);
    }
}
