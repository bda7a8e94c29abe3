/*
 * Handles incoming push messages whose type marks them as feedback pushes and turns each into a
 * notification request. When handle accepts a push, it first clears the repository for the push
 * source and then builds a SearchRequest from the push data. It passes that request to the lazily
 * obtained SearchVisitor. Pushes of any other type are left alone and reported as not handled.
 */
package ru.ok.notification;

import dagger.Lazy;

import ru.ok.cache.records.RepositoryProvider;
import ru.ok.core.push.PushService;
import ru.ok.domain.push.PushMessage;
import ru.ok.b.search.SearchRequest;
import ru.ok.b.search.SearchVisitor;
import ru.ok.b.search.SortKey;
import ru.ok.notification.ResourceIds.Drawable;
import ru.ok.notification.ResourceIds.Id;
import ru.ok.domain.push.PushMessageHandler;

public class FeedbackPushHandler implements PushService, PushMessageHandler {

    private final RepositoryProvider pushService;
    /**
     * Held as Lazy, so the SearchVisitor is resolved only when the first feedback notification is
     * built, not when this handler is constructed.
     */
    private final Lazy<SearchVisitor> bus;


    public FeedbackPushHandler(RepositoryProvider pushService, Lazy<SearchVisitor> bus) {
        this.pushService = pushService;
        this.bus = bus;
    }

    /**
     * msg fills both headline and caption and may be null if the push lacks it; uri is the large
     * icon. totalCount carries a drawable id, and fromKey wraps an id constant.
     */
    private void showFeedbackNotification(PushMessage push) {
        SearchRequest notification = new SearchRequest(Id.notification_type_generic);
        String msg = push.data.get("msg");
        String uri = push.data.get("uri");
        String suid = push.data.get("suid");
        notification.totalCount = Drawable.notification_klass;
        notification.headline = msg;
        notification.caption = msg;
        notification.cursor = uri;
        notification.fromKey = new SortKey(Id.notification_intent_feedback);
        bus.get().visit(notification);
    }

    private void handleFeedbackPush(PushMessage push, String source) {
        // The repository for this source is cleared before the notification is built, so any state
        // for that source is dropped even if building the notification then throws.
        pushService.getRepository(source).clear();
        showFeedbackNotification(push);
    }

    @Override
    public boolean handle(PushMessage push, String source) {
        String type = push.data.get("type");
        // A null type is rejected before the prefix test. The match is by prefix, so any type that
        // starts with this string and has a suffix is also accepted.
        if (type != null && type.startsWith("General-feedbackV2")) {
            handleFeedbackPush(push, source);
            return true;
        }
        // Returning false tells the caller this handler did not consume the push.
        return false;
    }
}
