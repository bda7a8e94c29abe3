/*
 * Base for handlers of Firebase message and instance-id events; its single instance comes from a
 * static provider on first use.
 */
package ru.ok.data.push.firebase.handler;

import ru.ok.data.push.firebase.FirebaseInstanceIdService;
import ru.ok.data.push.firebase.FirebaseMessagingService;

public abstract class PushServiceHandler {

	public static PushServiceHandlerProvider provider;

	public abstract void handleMessage(FirebaseMessagingService service);

	public abstract void handleInstanceId(FirebaseInstanceIdService service);

	public static final class Holder {

		/**
		 * Created once, when Holder is first touched; provider must already be set or class
		 * initialization fails.
		 */
		public static final PushServiceHandler INSTANCE = provider.provide();
	}
}
