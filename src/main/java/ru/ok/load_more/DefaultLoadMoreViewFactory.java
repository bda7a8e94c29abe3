/*
 * Inflates load_more_view_default for both top and bottom rows, without attaching it to the parent
 * as RecyclerView requires. The layout's root must be a LoadMoreView or the cast fails.
 */
package ru.ok.load_more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class DefaultLoadMoreViewFactory implements LoadMoreViewFactory {
     @Override
     public LoadMoreView createView(Context context, boolean topView, ViewGroup parent) {
          return (LoadMoreView) LayoutInflater.from(context).inflate(R.layout.load_more_view_default, parent, false);
     }
}
