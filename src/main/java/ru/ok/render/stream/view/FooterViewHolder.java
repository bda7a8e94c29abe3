package ru.ok.render.stream.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.ok.b.discussion.Discussion;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.core.model.FeedFooter;
import ru.ok.model.feed.ActionsInfo;
import ru.ok.model.info.ItemInfo;
import ru.ok.model.state.LikeInfoState;
import ru.ok.ok_widgets.actions.ActionWidgetsTwoLinesView;
import ru.ok.render.LayoutSpec;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.R;
import ru.ok.render.stream.items.FooterItem;
import ru.ok.view.recycler.ItemViewHolder;

/**
 * Footer of a feed item (layout stream_item_footer_new_active_line: ActionWidgetsTwoLinesView
 * actions, optional View divider): the like, comment and reshare counters of the item. Taps go to
 * the controller's like and comments listeners, and the widget carries the item's data as its
 * tag_render_data tag.
 */
public class FooterViewHolder<TData, TController extends StreamItemView> extends ItemViewHolder<TData, TController> {
    private final ActionWidgetsTwoLinesView actionsView;
    private final View dividerView;

    protected FooterViewHolder(View itemView) {
        super(itemView);
        actionsView = itemView.findViewById(R.id.actions);
        dividerView = itemView.findViewById(R.id.divider);
    }

    public static <TData, TController extends StreamItemView> FooterViewHolder<TData, TController> create(LayoutInflater inflater, ViewGroup parent) {
        return new FooterViewHolder<>(inflater.inflate(R.layout.stream_item_footer_new_active_line, parent, false));
    }

    @Override
    public void bind(RenderItem<TData> item, TController controller, LayoutSpec layoutSpec) {
        super.bind(item, controller, layoutSpec);
        FooterItem<TData> footerItem = (FooterItem<TData>) item;
        FeedFooter footer = footerItem.footer;
        LikeInfo likeInfo = null;
        Discussion discussion = null;
        LikeInfoState reshareInfo = null;
        if (footer instanceof ActionsInfo) {
            ActionsInfo actions = (ActionsInfo) footer;
            likeInfo = actions.owner;
            discussion = actions.source;
            reshareInfo = actions.context;
        } else if (footer instanceof ItemInfo) {
            // A plain item footer keeps its likes in extra and its reshare state.
            ItemInfo info = (ItemInfo) footer;
            reshareInfo = info.likeState;
            if (info.extra instanceof LikeInfo) {
                likeInfo = (LikeInfo) info.extra;
            }
        }
        if (dividerView != null) {
            dividerView.setVisibility(footerItem.hasDivider ? View.VISIBLE : View.GONE);
        }
        actionsView.setTag(R.id.tag_render_data, item.data);
        actionsView.setLikeWidgetListener(controller.getLikeListener());
        actionsView.setCommentsWidgetListener(controller.getCommentsListener());
        actionsView.bind(likeInfo, discussion, reshareInfo, null);
    }
}
