/*
 * Routes a click on a rendered view to a per-type hook. onClick reads two view tags, the click
 * action and the bound data, and hands both to dispatchClick. dispatchClick compares the action's
 * getCount() value with the click_type IDs and casts the action to the matching click class. The
 * hooks here do nothing, except that a more click re-dispatches its wrapped click. The class is
 * also its own ViewControllerHost, returning itself as the listener for every position and no draw
 * observer.
 */
package ru.ok.view.click;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import ru.ok.clicks.DiscussionClick;
import ru.ok.clicks.GroupClick;
import ru.ok.clicks.LinkClick;
import ru.ok.clicks.MoreClick;
import ru.ok.clicks.PhotoClick;
import ru.ok.clicks.UserClick;
import ru.ok.clicks.VideoClick;
import ru.ok.render.CountProvider;
import ru.ok.view.controller.ViewControllerHost;
import ru.ok.view.controller.ViewDrawObserver;

/**
 * TData is the type of the render-data tag; the cast to it is unchecked, so a mismatched tag fails
 * only where a hook actually uses data.
 */
public abstract class BaseClickListener<TData> implements View.OnClickListener, ViewControllerHost {
    protected final Fragment fragment;

    public BaseClickListener(final Fragment fragment) {
        this.fragment = fragment;
    }

    protected void onDiscussionClick(final Activity activity, final DiscussionClick click, final boolean longClick) {
    }

    protected void onGroupClick(final Activity activity, final GroupClick click, final boolean longClick) {
    }

    protected void onLinkClick(final Activity activity, final LinkClick click, final TData data, final boolean longClick) {
    }

    /**
     * The wrapped click goes through the full dispatch again with longClick forced to true,
     * whatever flag came in.
     */
    protected void onMoreClick(final Activity activity, final MoreClick click, final TData data, final boolean longClick) {
        if (click.wrappedClick != null) {
            dispatchClick(activity, click.wrappedClick, data, true);
        }
    }

    protected void onPhotoClick(final Activity activity, final PhotoClick click, final TData data, final boolean longClick) {
    }

    protected void onUserClick(final Activity activity, final UserClick click, final boolean longClick) {
    }

    protected void onVideoClick(final Activity activity, final VideoClick click, final TData data, final boolean longClick) {
    }

    protected void dispatchClick(final Activity activity, final CountProvider click, final TData data, final boolean longClick) {
        // getCount() carries the click type ID; for example, a value equal to click_type_user
        // (2131296342) selects onUserClick. A value matching none of the seven IDs is ignored.
        final int clickType = click.getCount();
        // Each cast trusts the type ID, so an action whose ID and class disagree throws
        // ClassCastException.
        if (clickType == ClickResources.ResourceIds.click_type_discussion) {
            onDiscussionClick(activity, (DiscussionClick) click, longClick);
        } else if (clickType == ClickResources.ResourceIds.click_type_photo) {
            onPhotoClick(activity, (PhotoClick) click, data, longClick);
        } else if (clickType == ClickResources.ResourceIds.click_type_user) {
            onUserClick(activity, (UserClick) click, longClick);
        } else if (clickType == ClickResources.ResourceIds.click_type_group) {
            onGroupClick(activity, (GroupClick) click, longClick);
        } else if (clickType == ClickResources.ResourceIds.click_type_video) {
            onVideoClick(activity, (VideoClick) click, data, longClick);
        } else if (clickType == ClickResources.ResourceIds.click_type_link) {
            onLinkClick(activity, (LinkClick) click, data, longClick);
        } else if (clickType == ClickResources.ResourceIds.click_type_more) {
            onMoreClick(activity, (MoreClick) click, data, longClick);
        }
    }

    @Override
    public View.OnClickListener getClickListener(final int adapterPosition) {
        // One instance serves every adapter position; the tags on the clicked view carry the
        // per-item data instead.
        return this;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public ViewDrawObserver getViewDrawObserver() {
        return null;
    }

    @Override
    public void onClick(final View view) {
        // The click is dropped when getActivity() returns null.
        final FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // Views without a click-action tag are ignored; a tag that is not a CountProvider
            // makes this cast throw.
            final CountProvider click = (CountProvider) view.getTag(ClickResources.ResourceIds.tag_click_action);
            if (click != null) {
                final Object data = view.getTag(ClickResources.ResourceIds.tag_render_data);
                // An action without render data is dropped, even for types whose hooks ignore
                // data.
                if (data != null) {
                    // Plain taps always dispatch with longClick false.
                    dispatchClick(activity, click, (TData) data, false);
                }
            }
        }
    }
}
