/*
 * Builds the notification PendingIntent that opens MainActivityHi with the feedback action. Any
 * other rule value is rejected with an exception that names it in hex.
 */
package ru.ok.lite.feedback;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import ru.ok.data.notification.PendingIntentBuilder;
import ru.ok.b.search.SortKey;
import ru.ok.lite.MainActivityHi;
import ru.ok.lite.hi.R;

public class FeedbackIntentFactory implements PendingIntentBuilder {

    private final Application application;

    public FeedbackIntentFactory(Application application) {
        this.application = application;
    }

    @Override
    public PendingIntent createPendingIntent(SortKey rule) {
        if (rule.value != R.id.notification_intent_feedback) {
            throw new IllegalArgumentException("Unsupported intent type: 0x" + Integer.toHexString(rule.value));
        }
        Intent intent = new Intent(application, MainActivityHi.class);
        intent.setAction("ru.ok.lite.hi.FEEDBACK");
        // CLEAR_TOP together with SINGLE_TOP clears activities above an existing MainActivityHi
        // and delivers the intent to that instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With request code 0 and FLAG_UPDATE_CURRENT, every call resolves to one PendingIntent
        // whose extras are updated instead of a new one being created.
        return PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
