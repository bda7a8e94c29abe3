/*
 * Receives the requests that LoadMoreController.onScrolled makes for more items above or below.
 */
package ru.ok.load_more;

public interface LoadMoreListener {
     void onLoadTop();

     void onLoadBottom();
}
