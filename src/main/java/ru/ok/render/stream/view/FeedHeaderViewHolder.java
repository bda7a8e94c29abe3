package ru.ok.render.stream.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.ok.render.LayoutSpec;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.ContentStreamItem;
import ru.ok.render.stream.R;
import ru.ok.render.stream.model.StreamItemState;
import ru.ok.render.stream.view.widgets.FeedHeaderView;
import ru.ok.view.recycler.ItemViewHolder;

/**
 * Header rows of a feed item: the feed header, the like ("klass") headers and the reshare author
 * mark. The root of each layout is a FeedHeaderView. The view carries the item's data as its
 * tag_render_data tag, which is how the controller finds the item a header tap belongs to. The
 * avatar opens the state's left action and the text its right action, when they are set.
 */
public class FeedHeaderViewHolder<TData, TController extends StreamItemView> extends ItemViewHolder<TData, TController> {
    private final FeedHeaderView headerView;

    protected FeedHeaderViewHolder(FeedHeaderView itemView) {
        super(itemView);
        headerView = itemView;
    }

    /**
     * layoutId is one of stream_item_header, stream_item_klass_header,
     * stream_item_klass_author_header and stream_item_reshare_author_mark.
     */
    public static <TData, TController extends StreamItemView> FeedHeaderViewHolder<TData, TController> create(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return new FeedHeaderViewHolder<>((FeedHeaderView) inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void bind(RenderItem<TData> item, TController controller, LayoutSpec layoutSpec) {
        super.bind(item, controller, layoutSpec);
        StreamItemState state = ((ContentStreamItem<TData>) item).content;
        headerView.bind(state, controller.getHeaderListener());
        headerView.setTag(R.id.tag_render_data, item.data);
        if (state != null && headerView.getAvatarView() != null) {
            bindClick(headerView.getAvatarView(), controller, state.leftAction, item.data, state.leftAction != null, true);
        }
        if (state != null && headerView.getTextView() != null) {
            bindClick(headerView.getTextView(), controller, state.rightAction, item.data, state.rightAction != null, true);
        }
    }
}
