/*
 * Fills a NotificationCompat.Builder from a SearchRequest whose kind is the generic notification
 * type, mapping its fields to the icons, texts, colour, defaults, channel, badge number, tap and
 * dismiss intents and action buttons. build checks the kind first and throws for any other, then
 * sets most fields only when the request supplies them. A large-icon URL makes build wait on the
 * calling thread for up to 30 seconds while Fresco decodes the image, delivering the result on the
 * given executor. Each hit becomes an action button whose intent comes from the provider, with an
 * optional text-reply input.
 */
package ru.ok.view.notifications;

import android.app.Application;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.ConditionVariable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;
import android.text.TextUtils;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import ru.ok.data.notification.NotificationViewBuilder;
import ru.ok.data.notification.PendingIntentProvider;
import ru.ok.b.search.SearchHit;
import ru.ok.b.search.SearchRequest;

public class GenericNotificationProcessor implements NotificationViewBuilder {

    private final Executor executor;
    private final Application application;

    public GenericNotificationProcessor(final Application application, Executor executor) {
        this.application = application;
        this.executor = executor;
    }

    /**
     * Makes Fresco's asynchronous fetch blocking: the subscriber stores the bitmap in a
     * one-element array and opens the condition, while the caller waits on it for at most
     * timeoutMs. The result is null on failure, on a null bitmap, or when nothing arrived in time.
     */
    protected Bitmap loadBitmap(final String url, final long timeoutMs) {
        final ImageRequest imageRequest = ImageRequest.fromUri(url);
        final ConditionVariable condition = new ConditionVariable();
        final Bitmap[] result = new Bitmap[1];
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this).subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // Copied because the subscriber's bitmap is released once this callback returns;
                // the copy stays usable after the fetch is closed.
                result[0] = bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false);
                condition.open();
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // Opening the condition on failure ends the wait at once instead of running to the
                // timeout.
                condition.open();
            }
        }, executor);
        // Waits for the image until the timeout passes
        if (!condition.block(timeoutMs)) {
        }
        // After a timeout the slot is usually still empty, so null is returned and the caller
        // skips the icon.
        return result[0];
    }

    protected void loadLargeIcon(String url, NotificationCompat.Builder builder) {
        // Waits up to 30 s, which is 30,000 ms; the builder keeps no large icon if loading fails
        // or times out.
        final Bitmap bitmap = loadBitmap(url, TimeUnit.SECONDS.toMillis(30));
        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        }
    }

    /**
     * Adds one button per hit, in list order; an empty list adds nothing.
     */
    protected void addActions(final ArrayList<SearchHit> actions, final PendingIntentProvider actionIntentProvider, NotificationCompat.Builder builder) {
        int actionsCount = actions.size();
        for (int i = 0; i < actionsCount; ++i) {
            addAction(actions.get(i), actionIntentProvider, builder);
        }
    }

    /**
     * A hit with non-empty text gets a RemoteInput keyed by that text and labelled by the string
     * resource in count. end is an optional title string resource, start is passed as the icon,
     * and sortKey picks the intent from the provider.
     */
    protected void addAction(final SearchHit action, final PendingIntentProvider actionIntentProvider, NotificationCompat.Builder builder) {
        RemoteInput remoteInput = null;
        if (!TextUtils.isEmpty(action.text)) {
            String resultKey = null;
            // Zero means no label resource, so the label stays null.
            if (action.count != 0) {
                resultKey = application.getString(action.count);
            }
            remoteInput = new RemoteInput.Builder(action.text)
                    .setLabel(resultKey)
                    .build();
        }
        // Zero likewise means no title string, so the button gets a null title.
        final String title = (action.end == 0) ? null : application.getString(action.end);
        final PendingIntent intent = actionIntentProvider.getPendingIntent(action.sortKey);
        final NotificationCompat.Action.Builder actionBuilder = new NotificationCompat.Action.Builder(action.start, title, intent);
        if (remoteInput != null) {
            actionBuilder.addRemoteInput(remoteInput);
        }
        builder.addAction(actionBuilder.build());
    }

    @Override
    public void build(final SearchRequest search, final PendingIntentProvider actionIntentProvider, NotificationCompat.Builder builder) {
        // Rejects any other kind: for example kind 16 throws with the message "Unexpected
        // notification type: 0x10".
        if (!isSupportedType(search.kind)) {
            throw new IllegalArgumentException("Unexpected notification type: 0x" + Integer.toHexString(search.kind));
        }

        // The notification is removed when the user taps it.
        builder.setAutoCancel(true);
        // totalCount holds the small-icon resource; zero leaves the builder's icon as it was.
        if (search.totalCount != 0) {
            builder.setSmallIcon(search.totalCount);
        }
        if (search.headline != null) {
            builder.setContentTitle(search.headline);
        }
        if (search.snippet != null) {
            builder.setSubText(search.snippet);
        }
        if (search.caption != null) {
            builder.setContentText(search.caption);
        }
        // This call can block for up to 30 seconds while the image loads.
        if (search.cursor != null) { // large icon
            loadLargeIcon(search.cursor, builder);
        }
        // Colour and defaults are set every time, so zero values here replace anything set on the
        // builder earlier.
        builder.setColor(search.limit);
        builder.setDefaults(search.retries);
        if (search.owner != null) {
            builder.setChannelId(search.owner);
        }
        // Only a positive count shows a number; zero or a negative value leaves it unset.
        if (search.pageSize > 0) {
            builder.setNumber(search.pageSize);
        }

        // fromKey and toKey choose the tap and dismiss intents; a null key leaves that intent
        // unset.
        if (search.fromKey != null) {
            builder.setContentIntent(actionIntentProvider.getPendingIntent(search.fromKey));
        }
        if (search.toKey != null) {
            builder.setDeleteIntent(actionIntentProvider.getPendingIntent(search.toKey));
        }

        final ArrayList<SearchHit> actions = search.getHits();
        if (actions != null) {
            addActions(actions, actionIntentProvider, builder);
        }
    }

    /**
     * Protected, so a subclass can widen this check to accept further kinds.
     */
    protected boolean isSupportedType(final int notificationType) {
        return notificationType == ResourceIds.Ids.notification_type_generic;
    }
}
