/*
 * Firebase messaging service that wraps each incoming data payload in a PushMessage and passes it
 * to the injected PushHandler.
 */
package ru.ok.data.push.firebase;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import javax.inject.Inject;

import ru.ok.data.push.firebase.handler.PushServiceHandler;
import ru.ok.domain.push.PushHandler;
import ru.ok.domain.push.PushMessage;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    @Inject
    public PushHandler pushHandler;

    /**
     * Passes the new instance to the shared PushServiceHandler before any message callback runs.
     */
    public FirebaseMessagingService() {
        PushServiceHandler.Holder.INSTANCE.handleMessage(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A null remoteMessage yields a PushMessage with null data rather than skipping the call.
        Map<String, String> data = remoteMessage == null ? null : remoteMessage.getData();
        pushHandler.handlePushMessage(new PushMessage(data));
    }

    @Override
    public void onDeletedMessages() {
        //do nothing
    }
}
