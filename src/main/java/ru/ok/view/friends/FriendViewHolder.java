/*
 * Holds and binds one friend row: the avatar, the badge-decorated display name and an optional
 * info line. Both friend adapters inflate it with different layouts. The bound UserInfo is stored
 * as a view tag, and a click reads it back and passes it to the listener.
 */
package ru.ok.view.friends;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.ok.b.user.UserInfo;
import ru.ok.ok_widgets.SingleAvatarView;
import ru.ok.ok_widgets.badge.BadgeHelper;
import ru.ok.ok_widgets.badge.BadgeStyle;
import ru.ok.presentation.friends.FriendsView.OnUserClickListener;
import ru.ok.util.ViewUtils;

class FriendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final SingleAvatarView avatar;
    final TextView name, info;
    final View online;
    final OnUserClickListener listener;

    /**
     * The row becomes clickable only when a listener is given. Adapters created with a null
     * listener get rows that ignore taps.
     */
    private FriendViewHolder(View itemView, OnUserClickListener listener) {
        super(itemView);
        avatar = (SingleAvatarView) itemView.findViewById(R.id.avatar);
        online = itemView.findViewById(R.id.online);
        name = (TextView) itemView.findViewById(R.id.name);
        info = (TextView) itemView.findViewById(R.id.info);

        this.listener = listener;
        if (listener != null) {
            this.itemView.setOnClickListener(this);
        }
    }

    /**
     * The layout resource is chosen by the caller, so one holder class serves both the simple and
     * the full friend layouts.
     */
    static FriendViewHolder create(LayoutInflater inflater, ViewGroup parent,
                                   OnUserClickListener listener, int resource) {
        View view = inflater.inflate(resource, parent, false);

        return new FriendViewHolder(view, listener);
    }

    void bind(UserInfo user, CharSequence infoText) {
        avatar.setAvatar(user);
        name.setText(BadgeHelper.applyBadges(user.getDisplayName(),
                BadgeStyle.LIST_AND_GRID,
                BadgeHelper.getDetailedFlags(user),
                itemView.getContext(),
                null));

        // Keeping the user on the view lets onClick report whichever user was bound last to this
        // recycled row.
        itemView.setTag(R.id.tag_user_info, user);

        // The info view is optional because some layouts do not contain it, and findViewById then
        // returns null.
        if (info != null) {
            ViewUtils.setTextOrHide(info, infoText);
        }
    }

    @Override public void onClick(View v) {
        // The tag is null if a click arrives before the first bind, and such clicks are ignored.
        UserInfo user = (UserInfo) v.getTag(R.id.tag_user_info);

        if (user != null && listener != null) {
            listener.onUserClick(user);
        }
    }
}
