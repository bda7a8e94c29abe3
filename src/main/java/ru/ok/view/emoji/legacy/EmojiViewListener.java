/*
 * Callback contract taking a ready View and a selected int index.
 */
package ru.ok.view.emoji.legacy;

import android.view.View;

public interface EmojiViewListener {

    void onViewReady(View view);

    void onIndexSelected(int idx);
}
