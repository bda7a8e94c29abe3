/*
 * Callback surface for showing a settings list, an error or an empty state.
 */
package ru.ok.presentation.settings;

import java.util.List;

import ru.ok.model.error.ErrorInfo;
import ru.ok.domain.settings.Setting;

public interface SettingsView {
    void showSettings(List<Setting> settings);

    void showError(ErrorInfo errorInfo);

    void showEmpty();
}
