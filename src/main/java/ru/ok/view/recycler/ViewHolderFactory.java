/*
 * Builds the holder for a view type; i is the value getItemViewType returned, which is the item's
 * type.
 */
package ru.ok.view.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.ok.view.controller.ViewControllerHost;

public interface ViewHolderFactory<TData, TController extends ViewControllerHost> {
    ItemViewHolder<TData, TController> create(int i, LayoutInflater layoutInflater, ViewGroup viewGroup, TController tController);
}
