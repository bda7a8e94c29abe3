package ru.ok.view.video.di;

import b.a.d_2;
import b.a.h;

import ru.ok.presentation.settings.items.SettingViewProvider;

public final class VideoSettingsFactory implements d_2 {

	private final VideoSettingsProvider module;

	public VideoSettingsFactory(VideoSettingsProvider module) {
		// Checked only when assertions are enabled. Otherwise a null module fails later, in
		// provide.
		assert module != null;

		this.module = module;
	}

	public static d_2<SettingViewProvider> create(VideoSettingsProvider module) {
		return new VideoSettingsFactory(module);
	}

	public SettingViewProvider provide() {
		// createSettings runs on every call, so each provide yields a new instance.
		return h.a(this.module.createSettings(), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public Object b() {
		// Returns exactly what provide returns.
		return provide();
	}
}
