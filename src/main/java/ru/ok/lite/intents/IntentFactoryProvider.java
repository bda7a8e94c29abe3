/*
 * Picks the PendingIntentBuilder for a notification rule id. Only the feedback id yields a
 * builder; every other id gets null, so callers must check the result.
 */
package ru.ok.lite.intents;

import android.app.Application;

import ru.ok.data.notification.PendingIntentBuilder;
import ru.ok.data.notification.PendingIntentBuilderFactory;
import ru.ok.lite.feedback.FeedbackIntentFactory;
import ru.ok.lite.hi.R;

public class IntentFactoryProvider implements PendingIntentBuilderFactory {

    private final Application application;

    public IntentFactoryProvider(Application application) {
        this.application = application;
    }

    @Override
    public PendingIntentBuilder createBuilder(int rule) {
        // Each call returns a new FeedbackIntentFactory, which holds only the application.
        return rule == R.id.notification_intent_feedback ? new FeedbackIntentFactory(application) : null;
    }
}
