/*
 * Supplies the video settings entry: each createSettings call returns a new
 * AutoplaySettingProvider.
 */
package ru.ok.view.video.di;

import ru.ok.presentation.settings.items.SettingViewProvider;
import ru.ok.view.video.settings.AutoplaySettingProvider;

public class VideoSettingsProvider {

	public SettingViewProvider createSettings() {
		return new AutoplaySettingProvider();
	}
}
