/*
 * Drives the actions overlay, with its like and comments widgets, for both overlay page variants,
 * keeping it in step with one overlay visibility flag owned by the host. A tap flips the host flag
 * and animates the local view, while setVisible, the host's visibility callback, sets the view to
 * VISIBLE or GONE. Register and unregister are tied to page show and hide, so only a page between
 * those two calls receives the callback. Bind reads the host flag, so a newly bound page starts in
 * the current state.
 */
package ru.ok.view.photo.layer;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import me.relex.photodraweeview.OnViewTapListener;

import ru.ok.b.discussion.Discussion;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.model.state.LikeInfoState;
import ru.ok.b.photo.Photo;
import ru.ok.lite.hi.R;
import ru.ok.ok_widgets.actions.ActionWidgetsTwoLinesView;
import ru.ok.view.p.photo.PhotoActionListener;
import ru.ok.view.p.photo.ResourceIds;

class OverlayController implements OnViewTapListener, PhotoPageHost.VisibilityListener {

    final ActionWidgetsTwoLinesView actionsView;
    private PhotoPageHost host;

    public OverlayController(View root, PhotoActionListener listener, PhotoPageHost host) {
        this.actionsView = (ActionWidgetsTwoLinesView) root.findViewById(ResourceIds.Id.actions);
        this.actionsView.setLikeWidgetListener(listener);
        this.actionsView.setCommentsWidgetListener(listener);
        this.host = host;
    }

    void register() {
        host.addVisibilityListener(this);
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // The current local visibility decides the direction: a visible overlay is hidden and a
        // hidden one is shown, and the host is told the new state before the animation starts.
        boolean isActionsVisible = actionsView.getVisibility() == View.VISIBLE;
        host.setOverlayVisible(!isActionsVisible);

        if (isActionsVisible) {
            // Each animation is loaded once per controller, on first use, and reused for later
            // taps.
            if (disappearAnimation == null) {
                disappearAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.photo_overlay_disappear);
            }

            actionsView.startAnimation(disappearAnimation);
        } else {
            if (appearAnimation == null) {
                appearAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.photo_overlay_appear);
            }
            actionsView.startAnimation(appearAnimation);
        }
    }

    private Animation appearAnimation;
    private Animation disappearAnimation;

    void bind(Photo photo) {
        LikeInfo like = photo.getLikeInfo();
        Discussion discussion = photo.getDiscussion();
        LikeInfoState state = photo.getLikeInfoState();

        actionsView.bind(like, discussion, state, null);

        // Reads the host flag instead of the page's previous state, so a page bound after the user
        // hid the overlay also starts hidden.
        actionsView.setVisibility(host.isOverlayShown() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisible(boolean visible) {
        actionsView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    void unregister() {
        host.removeVisibilityListener(this);
    }
}
