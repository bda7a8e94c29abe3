/*
 * Supplies the FeedbackComponent that FeedbackComponentHolder keeps after first access.
 */
package ru.ok.presentation.feedback.di;

public interface FeedbackComponentFactory {
	FeedbackComponent getFeedbackComponent();
}
