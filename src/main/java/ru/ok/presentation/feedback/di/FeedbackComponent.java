/*
 * Abstract dependency container for the feedback screens: it declares inject methods for three
 * feedback view models and exposes a DisplayMetrics2 through getFeedbackApi. The one shared
 * instance is built from the static factory when the nested holder class is first loaded.
 */
package ru.ok.presentation.feedback.di;

import ru.ok.b.display.DisplayMetrics2;
import ru.ok.presentation.feedback.FeedbackViewModel;
import ru.ok.presentation.feedback.RenderedFeedbackViewModel;
import ru.ok.presentation.feedback.UnreadFeedbackViewModel;

public abstract class FeedbackComponent {

	/**
	 * If this is still null when the holder class loads, its static initializer throws and the
	 * holder becomes unusable.
	 */
	public static FeedbackComponentFactory factory;

	public abstract void inject(FeedbackViewModel viewModel);
	public abstract void inject(UnreadFeedbackViewModel viewModel);
	public abstract void inject(RenderedFeedbackViewModel viewModel);

	public abstract DisplayMetrics2 getFeedbackApi();

	// Created on first access, so factory must be set before that
	public static final class FeedbackComponentHolder {
		public static final FeedbackComponent component = factory.getFeedbackComponent();
	}
}
