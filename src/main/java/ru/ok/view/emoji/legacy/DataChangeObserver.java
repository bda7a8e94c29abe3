package ru.ok.view.emoji.legacy;

import android.support.v7.widget.RecyclerView;

/**
 * onChanged and the overrides onItemRangeChanged, onItemRangeInserted and onItemRangeRemoved all call onDataChanged. onItemRangeMoved is ignored, so
 * moves trigger nothing.
 */
public abstract class DataChangeObserver extends RecyclerView.AdapterDataObserver {
  @Override
  public void onChanged() {
    onDataChanged();
  }

  @Override
  public void onItemRangeChanged(int positionStart, int itemCount) {
    onDataChanged();
  }

  @Override
  public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
    // ignore
  }

  @Override
  public void onItemRangeInserted(int positionStart, int itemCount) {
    onDataChanged();
  }

  @Override
  public void onItemRangeRemoved(int positionStart, int itemCount) {
    onDataChanged();
  }

  public abstract void onDataChanged();
}
