/*
 * Row holder for one user in the likes list, inflated from the item_user_liked layout. The
 * constructor looks up the avatar, name and info views once. Binding fills them from a UserInfo
 * and stores that user as a keyed tag on the item view. A click reads the user back from the tag
 * and passes it to the listener. Click handling is attached only when a listener is given.
 */
package ru.ok.view.likes;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.ok.b.user.UserInfo;
import ru.ok.ok_widgets.SingleAvatarView;
import ru.ok.presentation.reactions.ReactionsView.UserClickListener;

public class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final SingleAvatarView avatar;
    private final TextView info;
    private final UserClickListener listener;
    private final TextView name;

    UserViewHolder(View itemView, UserClickListener listener) {
        super(itemView);
        // findViewById returns null when the layout lacks an id, and bind would then fail on first
        // use.
        this.avatar = (SingleAvatarView) itemView.findViewById(ResourceIds.ViewIds.avatar);
        this.name = (TextView) itemView.findViewById(ResourceIds.ViewIds.name);
        this.info = (TextView) itemView.findViewById(ResourceIds.ViewIds.info);
        // Without a listener the item view gets no click handler from this holder, so taps on the
        // row do nothing here.
        if (listener != null) {
            this.itemView.setOnClickListener(this);
        }
        this.listener = listener;
    }

    static UserViewHolder create(LayoutInflater inflater, ViewGroup parent, UserClickListener listener) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout parameters.
        return new UserViewHolder(inflater.inflate(ResourceIds.LayoutIds.item_user_liked, parent, false), listener);
    }

    void bind(UserInfo user) {
        // Each call overwrites every field the holder shows, so a recycled holder keeps nothing
        // from its previous user.
        this.avatar.setAvatar(user);
        this.name.setText(user.getDisplayName());
        // Reset on every bind, so any visibility the info view had in an earlier use is
        // overwritten.
        this.info.setVisibility(8);
        // the clicked user is read back from the item view's tag
        this.itemView.setTag(ResourceIds.ViewIds.tag_user_info, user);
    }

    @Override
    public void onClick(View v) {
        if (this.listener != null) {
            // v is the item view this holder registered on. Its tag stays null until the first
            // bind, and a click in that window is ignored.
            UserInfo user = (UserInfo) v.getTag(ResourceIds.ViewIds.tag_user_info);
            if (user != null) {
                this.listener.onUserClick(user);
            }
        }
    }
}
