/*
 * Binds a second author to an avatar and a name: the author object from the item goes to the
 * avatar view as is, and its display name goes to the title view.
 */
package ru.ok.render.stream.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.ok.b.user.UserInfo;
import ru.ok.ok_widgets.SingleAvatarView;
import ru.ok.render.LayoutSpec;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.R;
import ru.ok.render.stream.items.SecondaryAuthorItem;
import ru.ok.view.controller.ViewControllerHost;
import ru.ok.view.recycler.ItemViewHolder;

/**
 * A second author inside a feed item (layout stream_item_second_author: SingleAvatarView avatar,
 * TextView title). A tap opens the author.
 */
public class SecondaryAuthorViewHolder<TData, TController extends ViewControllerHost> extends ItemViewHolder<TData, TController> {
    private final SingleAvatarView avatarView;
    private final TextView nameView;

    protected SecondaryAuthorViewHolder(View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.avatar);
        nameView = itemView.findViewById(R.id.title);
    }

    public static <TData, TController extends ViewControllerHost> SecondaryAuthorViewHolder<TData, TController> create(LayoutInflater inflater, ViewGroup parent) {
        return new SecondaryAuthorViewHolder<>(inflater.inflate(R.layout.stream_item_second_author, parent, false));
    }

    @Override
    public void bind(RenderItem<TData> item, TController controller, LayoutSpec layoutSpec) {
        super.bind(item, controller, layoutSpec);
        // The cast assumes the factory's view type matched a SecondaryAuthorItem; any other item
        // type throws ClassCastException here.
        UserInfo author = ((SecondaryAuthorItem<TData>) item).author;
        avatarView.setAvatar(author);
        // A null author leaves the name empty, and the view stays visible either way, since
        // nothing here changes visibility.
        nameView.setText(author == null ? null : author.getDisplayName());
    }
}
