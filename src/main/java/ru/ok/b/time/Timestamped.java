/*
 * Contract for any object that reports one long timestamp through getTimestamp.
 */
package ru.ok.b.time;

public interface Timestamped {

    long getTimestamp();
}
