/*
 * Supplies the PushServiceHandler that Holder keeps as its single instance.
 */
package ru.ok.data.push.firebase.handler;

public interface PushServiceHandlerProvider {

	PushServiceHandler provide();
}
