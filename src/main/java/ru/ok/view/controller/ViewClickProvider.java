/*
 * Maps a view id to the click listener that should handle it.
 */
package ru.ok.view.controller;

import android.view.View;

public interface ViewClickProvider {
	View.OnClickListener getClickListener(int id);
}
