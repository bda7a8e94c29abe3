package ru.ok.load_more;

import android.content.Context;
import android.view.ViewGroup;

/**
 * z is true for the top row and false for the bottom row.
 */
public interface LoadMoreViewFactory {
     LoadMoreView createView(Context context, boolean z, ViewGroup viewGroup);
}
