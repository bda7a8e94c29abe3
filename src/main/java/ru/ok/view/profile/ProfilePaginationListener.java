/*
 * Adapts photo paging callbacks to a HorizontalPhotosItem inside the profile adapter. Data,
 * load-state and position calls are forwarded to the item, and the loading, error and refresh
 * callbacks do nothing. The photosShown flag keeps the item in the adapter only while photos
 * exist. The first non-empty list adds it anchored on the main profile item, and an empty update
 * removes it again.
 */
package ru.ok.view.profile;

import ru.ok.model.error.ErrorInfo;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageList;
import ru.ok.b.photo.Photo;
import ru.ok.b.user.UserInfo;
import ru.ok.presentation.pagination.PagedView;
import ru.ok.presentation.pagination.PagingControls;
import ru.ok.view.photo.horizontal.HorizontalPhotosItem;

class ProfilePaginationListener implements PagedView<Photo, DirectionalAnchor> {
    private final HorizontalPhotosItem photosItem;
    private final ProfileAdapter<UserInfo> profileAdapter;
    /**
     * Tracks whether photosItem is currently in the adapter, so it is never added twice.
     */
    boolean photosShown = false;

    ProfilePaginationListener(HorizontalPhotosItem photosItem, ProfileAdapter<UserInfo> profileAdapter) {
        this.photosItem = photosItem;
        this.profileAdapter = profileAdapter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setLoadState(int position, int loadState, ErrorInfo errorInfo) {

        photosItem.setLoadState(position, loadState, errorInfo);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {

    }

    @Override
    public void addItem(Page<Photo, DirectionalAnchor> page, int position) {

        photosItem.addItem(page, position);
    }

    @Override
    public void insertItem(Page<Photo, DirectionalAnchor> page, boolean empty) {

        photosItem.insertItem(page, empty);
    }

    @Override
    public void setItems(PageList<Photo, DirectionalAnchor> pageList, int defaultPageLimit) {
        // An empty list here changes nothing, not even removal; only updateItems removes the
        // strip.
        if (!pageList.isEmpty()) {
            if (!photosShown) {
                profileAdapter.addViewItem(photosItem, R.id.view_type_profile_main);
                photosShown = true;
            }
            photosItem.setItems(pageList, defaultPageLimit);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public int getCurrentPosition() {
        return photosItem.getCurrentPosition();
    }

    @Override
    public void attach(PagingControls pagingControls) {
        photosItem.attach(pagingControls);
    }

    @Override
    public void updateItems(PageList<Photo, DirectionalAnchor> items, int starting) {
        // For example, 3 photos while hidden adds the strip and updates it, a following empty list
        // removes it, and 3 more add it again.
        if (items.isEmpty()) {
            if (photosShown) {
                photosShown = false;
                // Removal uses the item's own view type as the value given to showViewAt.
                profileAdapter.showViewAt(photosItem.viewType);
            }
        } else {
            if (!photosShown) {
                profileAdapter.addViewItem(photosItem, R.id.view_type_profile_main);
                photosShown = true;
            }
            photosItem.updateItems(items, starting);
        }
    }

    @Override
    public void showRefreshError(ErrorInfo errorInfo) {

    }

    @Override
    public void setRefreshEnabled(boolean enabled) {

    }
}
