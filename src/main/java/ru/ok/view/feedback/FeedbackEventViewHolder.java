/*
 * Renders one feedback event row: the author avatar, a time line, the event text with primary
 * styling on marked ranges, a type icon and an optional photo thumbnail. Rows come from
 * FeedbackViewHolderFactory, and the paged adapter calls bind for each position. Every view is
 * reset on each bind, because RecyclerView reuses holders across rows.
 */
package ru.ok.view.feedback;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import ru.ok.cache.records.StorageRecord;
import ru.ok.feed.event.item.FeedEventItem;
import ru.ok.b.markup.EmptySpan;
import ru.ok.b.photo.PhotoSize;
import ru.ok.ok_widgets.SingleAvatarView;
import ru.ok.render.LayoutSpec;
import ru.ok.render.RenderItem;
import ru.ok.util.ViewUtils;
import ru.ok.view.click.ClickHandler;
import ru.ok.view.recycler.ItemViewHolder;

class FeedbackEventViewHolder extends ItemViewHolder<StorageRecord, ClickHandler> {
    final SingleAvatarView avatar;
    final TextView event;
    final TextView time;
    final SimpleDraweeView thumbnail;
    final ImageView icon;
    final TextView attach;

    public FeedbackEventViewHolder(View itemView) {
        super(itemView);

        avatar = (SingleAvatarView) itemView.findViewById(R.id.avatar);
        event = (TextView) itemView.findViewById(R.id.event);
        time = (TextView) itemView.findViewById(R.id.time);
        thumbnail = (SimpleDraweeView) itemView.findViewById(R.id.thumbnail);
        icon = (ImageView) itemView.findViewById(R.id.icon);
        attach = (TextView) itemView.findViewById(R.id.attach);
    }

    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    static FeedbackEventViewHolder create(LayoutInflater inflater, ViewGroup parent, ClickHandler clickController) {
        View view = inflater.inflate(R.layout.item_feedback_event, parent, false);
        return new FeedbackEventViewHolder(view);
    }

    /**
     * Applies primary styling only when the text has no TextAppearanceSpan yet, since
     * nextSpanTransition returning end means no such span starts or ends in the text. Successive
     * EmptySpan transitions are read as start/end pairs. For an EmptySpan over [0,3) in a
     * 15-character text, start is 0 and s becomes 3, so [0,3) is styled. The next search from 3
     * returns 15, which ends the loop.
     */
    private void bindText(Spannable text) {
        if (text != null) {
            int end = text.length();
            if (end == text.nextSpanTransition(0, end, TextAppearanceSpan.class)) {
                // do not override existed spannables
                TextAppearanceSpan span = new TextAppearanceSpan(getContext(), R.style.TextAppearance_FeedbackInfo_Primary);
                // s starts at -1 so that a marker beginning at offset 0 is found, because
                // nextSpanTransition only returns transitions after its start argument.
                for (int s = -1; ; ) {
                    int start = text.nextSpanTransition(s, end, EmptySpan.class);
                    if (start < end) {
                        s = text.nextSpanTransition(start + 1, end, EmptySpan.class);
                        text.setSpan(span, start, s, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // A new span object is needed for each range, because setSpan with an
                        // object that is already attached moves it instead of adding a second
                        // copy.
                        span = new TextAppearanceSpan(getContext(), R.style.TextAppearance_FeedbackInfo_Primary);
                    } else {
                        break;
                    }
                }
            }
        }
        event.setText(text);
    }

    /**
     * Type 2 maps to the comment icon. Type 1 and any other value map to the like icon.
     */
    private static int iconForType(int type) {
        switch (type) {
            case 1:
                return R.drawable.ic_notify_like;
            case 2:
                return R.drawable.ic_notify_com;
            default:
                return R.drawable.ic_notify_like;

        }
    }

    private Context getContext() {
        return itemView.getContext();
    }

    @Override
    public void bind(RenderItem<StorageRecord> item, ClickHandler controller, LayoutSpec spec) {
        super.bind(item, controller, spec);

        FeedEventItem data = (FeedEventItem) item;
        avatar.setAvatar(data.author);
        time.setText(data.title);
        bindText(data.text);
        icon.setImageResource(iconForType(data.data.getOrder()));

        if (data.resolver != null && data.resolver.qualities != null) {
            // Chooses a photo size from the resolver's qualities, passing 320, 200 and false, and
            // loads that size's request URI.
            PhotoSize size = PhotoSize.of(data.resolver.qualities, 320, 200, false);
            // Passing the current controller as the old one lets Fresco reuse it. Autoplay is off,
            // so animated images do not start playing by themselves.
            DraweeController draweeController = ((PipelineDraweeControllerBuilder) ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                    .setAutoPlayAnimations(false)).setUri(size.getRequest()).setOldController(thumbnail.getController()))
                    .build();
            thumbnail.setController(draweeController);
            // A non-positive ratio resets to 0, so a ratio left over from an earlier row on a
            // recycled holder is not kept.
            if (data.resolver.aspectRatio > 0) {
                thumbnail.setAspectRatio(data.resolver.aspectRatio);
            } else {
                thumbnail.setAspectRatio(0);
            }
            ViewUtils.setVisibilitySafe(thumbnail, View.VISIBLE);
        } else {
            // Hides the thumbnail when there is no resolver or quality list, so a recycled row
            // does not show a previous photo.
            ViewUtils.setVisibilitySafe(thumbnail, View.GONE);
        }

        // Click handling is attached to the avatar view, using the item's style and record.
        bindClick(avatar, controller, data.style, data.data, true, true);
    }
}
