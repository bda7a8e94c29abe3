/*
 * Acts as the feed view by reporting navigation to a ValueObserver under the "ru.ok.messages" key
 * with a true flag. A feed item sends a dialog URL built from the sender's uid, and an error sends
 * null.
 */
package ru.ok.dialog;

import ru.ok.b.callback.ValueObserver;
import ru.ok.group.info.GroupInfo;
import ru.ok.b.user.UserInfo;
import ru.ok.presentation.feed.FeedView;

public class DialogNavigator implements FeedView {

    private final ValueObserver router;

    public DialogNavigator(ValueObserver router) {
        this.router = router;
    }

    private void sendMessage(String data) {
        router.onEntryChanged("ru.ok.messages", data, true);
    }

    private String dialogUrl(UserInfo sender) {
        return "tamtam://api/dialog/" + sender.uid;
    }

    @Override
    public void showFeedItem(UserInfo sender) {
        sendMessage(dialogUrl(sender));
    }

    @Override
    public void showFeedError(GroupInfo group) {
        sendMessage(null);
    }
}
