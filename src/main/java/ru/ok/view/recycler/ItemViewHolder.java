/*
 * Holds one RecyclerView row and binds a RenderItem to it. bind registers the view for draw
 * observation when the item carries an IdsProvider, sets click tags and a listener for counted
 * items, and copies the item's depth and offset into the top and bottom margins. The adapter
 * reaches bind through bindFresh and calls reset when the row is recycled.
 */
package ru.ok.view.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.ok.videoevents.IdsProvider;
import ru.ok.render.CountProvider;
import ru.ok.render.CountedRenderItem;
import ru.ok.render.LayoutSpec;
import ru.ok.render.RenderItem;
import ru.ok.view.controller.ViewControllerHost;
import ru.ok.view.controller.ViewDrawObserver;

public class ItemViewHolder<TData, TController extends ViewControllerHost> extends RecyclerView.ViewHolder {
    private boolean bindPending;
    public TData data;
    public RenderItem<TData> renderItem;
    /**
     * Padding is read from the inflated layout at construction, before any bind can change the
     * view.
     */
    protected final int paddingBottom;
    protected final int paddingLeft;
    protected final int paddingRight;
    protected final int paddingTop;

    public ItemViewHolder(View itemView) {
        super(itemView);
        this.paddingLeft = itemView.getPaddingLeft();
        this.paddingRight = itemView.getPaddingRight();
        this.paddingTop = itemView.getPaddingTop();
        this.paddingBottom = itemView.getPaddingBottom();
    }

    public static <TData, TController extends ViewControllerHost> ItemViewHolder<TData, TController> create(
            LayoutInflater inflater,
            ViewGroup parent,
            int resLayout
    ) {
        View view = inflater.inflate(resLayout, parent, false);
        return new ItemViewHolder<>(view);
    }

    public void bind(RenderItem<TData> item, TController controller, LayoutSpec layoutSpec) {
        // The view is observed and tagged only when both the attachment and the controller's
        // observer exist.
        IdsProvider idsProvider = item.getAttachment();
        if (idsProvider != null) {
            ViewDrawObserver observer = controller.getViewDrawObserver();
            if (observer != null) {
                observer.observe(this.itemView);
                this.itemView.setTag(ViewIds.Id.tag_shown_on_sroll_pixels, idsProvider);
            }
        }
        boolean layoutMayChange = false;
        if (item instanceof CountedRenderItem) {
            CountedRenderItem countedRenderItem = (CountedRenderItem) item;
            // viewIsNew is always true here, so the click listener is replaced on every bind.
            bindClick(this.itemView, controller, countedRenderItem.countProvider, item.data, countedRenderItem.isVisible(), true);
        }
        ViewGroup.LayoutParams params = this.itemView.getLayoutParams();
        // Requires margin layout params. A view inflated against a RecyclerView parent gets
        // RecyclerView.LayoutParams, which extend MarginLayoutParams.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) params;
        int depth = item.getDepth();
        if (mlp.topMargin != depth) {
            mlp.topMargin = depth;
            layoutMayChange = true;
        }
        int offset = item.getOffset();
        if (mlp.bottomMargin != offset) {
            mlp.bottomMargin = offset;
            layoutMayChange = true;
        }
        // Layout is requested only when a margin changed. A recycled row with topMargin 8 that
        // receives depth 8 and the same offset skips it.
        if (layoutMayChange) {
            this.itemView.requestLayout();
        }
        // The holder itself becomes the view's plain tag.
        this.itemView.setTag(this);
    }

    protected void bindClick(View view, TController controller, CountProvider countProvider, TData data, boolean renderClick, boolean viewIsNew) {
        // When click rendering is off or there is no count provider, both tags are cleared and the
        // view is made non-clickable.
        if (!renderClick || countProvider == null) {
            view.setTag(ViewIds.Id.tag_click_action, null);
            view.setTag(ViewIds.Id.tag_render_data, null);
            if (viewIsNew) {
                view.setOnClickListener(null);
            }
            view.setClickable(false);
            return;
        }
        view.setTag(ViewIds.Id.tag_click_action, countProvider);
        view.setTag(ViewIds.Id.tag_render_data, data);
        if (viewIsNew) {
            // setOnClickListener also makes the view clickable again after an earlier
            // setClickable(false).
            view.setOnClickListener(controller.getClickListener(countProvider.getCount()));
        }
    }

    final void bindFresh(RenderItem<TData> item, TController controller, LayoutSpec layoutSpec) {
        System.currentTimeMillis();
        this.bindPending = false;
        bind(item, controller, layoutSpec);
    }

    /**
     * Called by the adapter on recycle. It does nothing here; subclasses override it to clear
     * their own state.
     */
    public void reset() {
    }
}
