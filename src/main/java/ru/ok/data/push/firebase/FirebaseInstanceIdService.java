/*
 * Firebase instance-id service that forwards refreshed tokens to the injected PushHandler.
 */
package ru.ok.data.push.firebase;

import com.google.firebase.iid.FirebaseInstanceId;

import javax.inject.Inject;

import ru.ok.data.push.firebase.handler.PushServiceHandler;
import ru.ok.domain.push.PushHandler;

public class FirebaseInstanceIdService extends com.google.firebase.iid.FirebaseInstanceIdService {

    @Inject
    public PushHandler pushHandler;

    /**
     * Passes the new instance to the shared PushServiceHandler before any callback runs.
     */
    public FirebaseInstanceIdService() {
        PushServiceHandler.Holder.INSTANCE.handleInstanceId(this);
    }

    @Override
    public void onTokenRefresh() {
        String token = FirebaseInstanceId.getInstance().getToken();
        // A null token means none is available yet, so nothing is sent.
        if (token != null) pushHandler.onToken(token);
    }
}
