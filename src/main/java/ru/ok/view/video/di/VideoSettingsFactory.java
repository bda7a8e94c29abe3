/*
 * Dagger factory that asks VideoSettingsProvider for a SettingViewProvider on each get call.
 */
package ru.ok.view.video.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.ok.presentation.settings.items.SettingViewProvider;

public final class VideoSettingsFactory implements Factory {

	private final VideoSettingsProvider module;

	public VideoSettingsFactory(VideoSettingsProvider module) {
		// Checked only when assertions are enabled; otherwise a null module fails at the first
		// provide.
		assert module != null;

		this.module = module;
	}

	public static Factory<SettingViewProvider> create(VideoSettingsProvider module) {
		return new VideoSettingsFactory(module);
	}

	public SettingViewProvider provide() {
		// Throws NullPointerException with this message if createSettings returns null.
		return Preconditions.checkNotNull(this.module.createSettings(), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public Object get() {
		return provide();
	}
}
