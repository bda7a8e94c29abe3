/*
 * Supplies a VideoListener through getSource to whoever holds the implementer.
 */
package ru.ok.view.click;

import ru.ok.b.videoserial.VideoListener;

public interface SourceProvider {

    VideoListener getSource();
}
