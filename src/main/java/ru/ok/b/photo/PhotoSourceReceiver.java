/*
 * Callback that receives a PhotoSource through its single accept method.
 */
package ru.ok.b.photo;

public interface PhotoSourceReceiver {

    void accept(PhotoSource source);
}
