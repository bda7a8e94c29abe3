/*
 * RecyclerView adapter for the own-profile screen that turns a few item kinds into view holders
 * chosen by each item's view type id: the current user header, the tab strip, and an empty or
 * error stub. Callers change the list through setCurrentUser, enableTabs, showEmptyView,
 * setEmptyState and hideEmptyView, which wrap addItem and removeItem of ItemAdapter. One
 * ProfileTabsAdapter and one TabsItem are created per adapter and shared by every tabs view
 * holder, so the selected tab and the enabled flag survive rebinding. ErrorItem and EmptyItem
 * share the empty-view type and are drawn by the same holder, differing only in the state they
 * set.
 */
package ru.ok.view.myprofile;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.ok.b.user.UserInfo;
import ru.ok.presentation.user.CurrentUserView;
import ru.ok.view.adapter.ItemAdapter;
import ru.ok.view.error.SmartEmptyViewAnimated;
import ru.ok.view.error.StubViewData;
import ru.ok.view.user.UserInfoBinder;
import ru.ok.widgets.pager.PagerSlidingTabStrip;

public class MyProfileAdapter extends ItemAdapter<ItemAdapter.Item, RecyclerView.ViewHolder> {

    /**
     * Handed to every CurrentUserViewHolder, which passes it on to its UserInfoBinder.
     */
    private final Fragment fragment;
    /**
     * Single tab data source shared by all TabsViewHolder instances; selectTab also goes through
     * it.
     */
    private final ProfileTabsAdapter tabsAdapter;
    /**
     * Reused instance, so enableTabs can set its flag and add the same object again.
     */
    private final TabsItem tabsItem;

    public MyProfileAdapter(Context context, Fragment fragment, TabSelectionListener listener, int[] types) {
        super(context);
        this.fragment = fragment;
        tabsAdapter = new ProfileTabsAdapter(context, listener, types);
        tabsItem = new TabsItem();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Dispatch is on the view type id carried by each Item. An id with no branch throws, and
        // the message shows it in hex: 255 is reported as 0xff.
        if (viewType == R.id.view_type_current_user) {
            return  CurrentUserViewHolder.create(fragment, inflater, parent);
        } else if (viewType == R.id.view_type_profile_progress) {
            return ProgressViewHolder.create(inflater, parent);
        } else if (viewType == R.id.view_type_profile_empty_view) {
            return EmptyViewHolder.create(inflater, parent);
        } else if (viewType == R.id.view_type_profile_error) {
            return ErrorViewHolder.create(inflater, parent);
        } else if (viewType == R.id.view_type_profile_tabs) {
            return TabsViewHolder.create(inflater, parent, tabsAdapter);
        }
        throw new IllegalArgumentException("Unsupported view type: 0x" + Integer.toHexString(viewType));
    }

    public void setCurrentUser(UserInfo userInfo) {
        addItem(new CurrentUserItem(userInfo), 0);
    }

    public void setEmptyState(StubViewData stubViewData, int state) {
        // The int called state here is stored in ErrorItem as position and later passed to
        // setStubViewData. The second addItem argument is the tabs view type, the same one
        // showEmptyView passes.
        addItem(new ErrorItem(stubViewData, state), R.id.view_type_profile_tabs);
    }

    public void enableTabs() {
        // Set before adding, so the next bind of the tabs holder enables the strip.
        tabsItem.enabled = true;
        addItem(tabsItem, R.id.view_type_current_user);
    }

    public void showEmptyView() {
        addItem(new EmptyItem(), R.id.view_type_profile_tabs);
    }

    void selectTab(int page) {
        // Takes a page type, not a list index. selectPage maps it to a position and throws for a
        // type that is not in types.
        tabsAdapter.selectPage(page);
    }

    public void hideEmptyView() {
        // Removes by view type. Both EmptyItem and ErrorItem carry this type, so this clears
        // either kind of stub.
        removeItem(R.id.view_type_profile_empty_view);
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        final SmartEmptyViewAnimated emptyView;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            // The inflated root itself is the empty view, so the layout root must be a
            // SmartEmptyViewAnimated or this cast fails.
            emptyView = (SmartEmptyViewAnimated) itemView;
        }

        static EmptyViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            return new EmptyViewHolder(inflater.inflate(R.layout.item_myprofile_empty_view, parent, false));
        }
    }

    static class TabsViewHolder extends RecyclerView.ViewHolder {

        private final PagerSlidingTabStrip tabStrip;

        private TabsViewHolder(View itemView, ProfileTabsAdapter adapter) {
            super(itemView);
            tabStrip = (PagerSlidingTabStrip) itemView.findViewById(R.id.indicator);
            // The same adapter serves as page data and as tap callback, so taps land in
            // ProfileTabsAdapter.onPageTapped and go on to the TabSelectionListener.
            tabStrip.setPageDataProvider(adapter);
            tabStrip.setCallback(adapter);
        }

        static TabsViewHolder create(LayoutInflater inflater, ViewGroup parent, ProfileTabsAdapter adapter) {
            return new TabsViewHolder(inflater.inflate(R.layout.item_myprofile_tabs, parent, false), adapter);
        }

        void bind(TabsItem item) {
            tabStrip.setEnabled(item.enabled);
        }
    }

    static class ErrorViewHolder extends RecyclerView.ViewHolder {

        private final TextView errorText;

        ErrorViewHolder(View itemView) {
            super(itemView);
            errorText = (TextView) itemView.findViewById(R.id.error_text);
        }

        static ErrorViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            return new ErrorViewHolder(inflater.inflate(R.layout.item_myprofile_error, parent, false));
        }
    }

    static class ProgressViewHolder extends RecyclerView.ViewHolder {

        public ProgressViewHolder(View itemView) {
            super(itemView);
        }

        static ProgressViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            return new ProgressViewHolder(inflater.inflate(R.layout.item_myprofile_progress, parent, false));
        }
    }

    static class CurrentUserViewHolder extends RecyclerView.ViewHolder {

        private final CurrentUserView presenter;

        public CurrentUserViewHolder(Fragment fragment, View itemView) {
            super(itemView);
            SimpleDraweeView avatarView = (SimpleDraweeView) itemView.findViewById(R.id.avatar_view);
            TextView nameView = (TextView) itemView.findViewById(R.id.name_view);
            TextView infoView = (TextView) itemView.findViewById(R.id.info_view);
            // The binder is built once per holder and reused across binds.
            presenter = new UserInfoBinder(fragment, avatarView, nameView, infoView);
        }

        static CurrentUserViewHolder create(Fragment fragment, LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(R.layout.item_current_user, parent, false);
            return new CurrentUserViewHolder(fragment, view);
        }

        void bind(UserInfo userInfo) {
            // A null user, which CurrentUserItem allows, shows the loading state instead of user
            // data.
            if (userInfo == null) {
                presenter.showLoading();
            } else {
                presenter.showUser(userInfo);
            }
        }
    }

    static class TabsItem extends Item {

        boolean enabled;

        public TabsItem() {
            super(R.id.view_type_profile_tabs);
        }

        @Override
        protected void bind(RecyclerView.ViewHolder viewHolder) {
            TabsViewHolder holder = (TabsViewHolder) viewHolder;
            holder.bind(this);
        }
    }

    static class ErrorItem extends Item {

        private final StubViewData error;
        private final int position;

        public ErrorItem(StubViewData error, int position) {
            // Uses the empty-view type, not the error type, so it is bound by EmptyViewHolder.
            super(R.id.view_type_profile_empty_view);
            this.error = error;
            this.position = position;
        }

        @Override
        protected void bind(RecyclerView.ViewHolder viewHolder) {
            EmptyViewHolder holder = (EmptyViewHolder) viewHolder;
            // State 2 is applied before the stub data. EmptyItem, by contrast, sets state 1 and no
            // stub data.
            holder.emptyView.setState(2);
            holder.emptyView.setStubViewData(error, position);
        }
    }

    static class EmptyItem extends Item {

        public EmptyItem() {
            super(R.id.view_type_profile_empty_view);
        }

        @Override
        protected void bind(RecyclerView.ViewHolder viewHolder) {
            EmptyViewHolder holder = (EmptyViewHolder) viewHolder;
            holder.emptyView.setState(1);
        }
    }

    static class CurrentUserItem extends Item {

        final UserInfo user;

        CurrentUserItem(UserInfo user) {
            super(R.id.view_type_current_user);
            this.user = user;
        }

        @Override
        protected void bind(RecyclerView.ViewHolder viewHolder) {
            CurrentUserViewHolder holder = (CurrentUserViewHolder) viewHolder;
            holder.bind(user);
        }
    }
}
