/*
 * Renders one comment row with an avatar, a title built from the author's badged name, and the
 * comment text. When the item carries a secondaryAction, a reply arrow is appended to the title,
 * followed by an inline avatar of that user. That avatar is drawn through a Drawee holder created
 * the first time a reply is bound. The title is rebuilt on every bind, and the same click handling
 * is attached to both the avatar and the title.
 */
package ru.ok.view.comments.list;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.span.DraweeSpanStringBuilder;
import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.facebook.drawee.view.DraweeHolder;

import ru.ok.discussion.Comment;
import ru.ok.comments.items.CommentItem;
import ru.ok.b.user.UserIdentity;
import ru.ok.ok_widgets.AvatarUtils;
import ru.ok.ok_widgets.DraweeAvatarBinder;
import ru.ok.ok_widgets.SingleAvatarView;
import ru.ok.ok_widgets.badge.BadgeHelper;
import ru.ok.ok_widgets.badge.BadgeStyle;
import ru.ok.render.LayoutSpec;
import ru.ok.render.RenderItem;
import ru.ok.view.comments.R;
import ru.ok.view.recycler.ItemViewHolder;

public class CommentViewHolder extends ItemViewHolder<Comment, CommentActions> {

    protected final Context context;
    private final SingleAvatarView avatarView;
    private final SimpleDraweeSpanTextView titleView;
    private final TextView textView;
    private final AvatarUtils avatarUtils;
    private final int replyAvatarSize;

    /**
     * Stays null until getAvatarController first runs. replyHelper is created at the same moment,
     * so both are either unset or set together.
     */
    private DraweeHolder<GenericDraweeHierarchy> avatarController;
    private DraweeAvatarBinder replyHelper;

    protected CommentViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        avatarView = (SingleAvatarView) itemView.findViewById(R.id.avatar);
        titleView = (SimpleDraweeSpanTextView) itemView.findViewById(R.id.title);
        textView = (TextView) itemView.findViewById(R.id.text);
        avatarUtils = avatarView.getAvatarUtils();
        replyAvatarSize = context.getResources().getDimensionPixelSize(R.dimen.reply_to_avatar_size);
    }

    static CommentViewHolder create(LayoutInflater inflater, ViewGroup parent, CommentActions actions) {
        View view = inflater.inflate(R.layout.item_comment, parent, false);
        return new CommentViewHolder(view);
    }

    /**
     * Builds the DraweeHolder and its DraweeAvatarBinder only once. Later calls return the same
     * holder, so every reply title bound in this row reuses one image controller.
     */
    private DraweeHolder getAvatarController() {
        if (avatarController == null) {
            final GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources()).build();
            avatarController = DraweeHolder.create(hierarchy, context);
            replyHelper = new DraweeAvatarBinder(context, avatarUtils, avatarController);
        }
        return avatarController;
    }

    @Override
    public void bind(RenderItem<Comment> item, CommentActions actions, LayoutSpec layoutSpec) {
        super.bind(item, actions, layoutSpec);
        CommentItem commentItem = (CommentItem) item;
        Comment comment = commentItem.data;
        UserIdentity author = commentItem.primaryAction;
        DraweeSpanStringBuilder title;
        // If the author is null or has no display name, the else branch below uses the raw
        // comment.authorId as the title.
        CharSequence authorName = author == null ? null : author.getDisplayName();
        if (authorName != null) {
            // applyBadges may already return a DraweeSpanStringBuilder, which is reused as is. Any
            // other CharSequence is wrapped in a new builder so image spans can be added to it.
            authorName = BadgeHelper.applyBadges(author.getDisplayName(), BadgeStyle.STREAM_AND_LAYER,
                    BadgeHelper.getBadgeFlags(author), itemView.getContext(), null);
            title = authorName instanceof DraweeSpanStringBuilder ? (DraweeSpanStringBuilder) authorName
                    : new DraweeSpanStringBuilder(authorName);
        } else {
            title = new DraweeSpanStringBuilder(comment.authorId);
        }
        if (commentItem.secondaryAction != null) {
            // Reply marker layout: for a title of length 5, offset is 5 and two spaces are
            // appended. The arrow ImageSpan then covers character 5 and the avatar image covers
            // character 6.
            int offset = title.length();
            title.append("  ");
            title.setSpan(new ImageSpan(context, R.drawable.replied_to), offset, offset + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The reply avatar is square, replyAvatarSize pixels wide and high, taken from
            // reply_to_avatar_size.
            title.setImageSpan(getAvatarController(), offset + 1, replyAvatarSize, replyAvatarSize, false, 2);
            // replyHelper is non-null here because getAvatarController, called on the previous
            // line, creates it on first use.
            replyHelper.setAvatar(commentItem.secondaryAction);
        }
        avatarView.setAvatar(author);
        titleView.setDraweeSpanStringBuilder(title);
        textView.setText(comment.text);
        // The avatar and the title receive the same renderer and data, so a tap on either one
        // produces the same click.
        bindClick(avatarView, actions, commentItem.renderer, item.data, true, true);
        bindClick(titleView, actions, commentItem.renderer, item.data, true, true);
    }
}
