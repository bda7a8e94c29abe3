/*
 * Base RecyclerView adapter for one page of stickers: position 0 is a header, and every later
 * position maps to sticker index position - 1, with subclasses supplying codes, sizes, infos and
 * header text. Binding delegates to StickerItemFactory and tags each frame with its sticker set,
 * which the click listener reads. Through grid attach and detach callbacks, a connectivity
 * receiver rebinds everything when the network is connected. Images leaving the window get a
 * delayed priority reset unless they come back first, and every item's load priority follows
 * whether this page is selected.
 */
package ru.ok.view.emoji.legacy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;

import ru.ok.view.emoji.legacy.model.StickerInfo;
import ru.ok.view.emoji.legacy.model.StickerSet;
import ru.ok.view.emoji.legacy.di.EmojiComponent;
import ru.ok.view.emoji.legacy.image.EmojiLoader;
import ru.ok.view.emoji.legacy.ui.custom.SimpleUrlImageView;
import ru.ok.view.emoji.legacy.utils.NetworkUtils;
import ru.ok.view.emoji.legacy.view.RecyclerAutofitGridView;

public abstract class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerAutofitGridView.AttachWindowListener {

    /**
     * Filled by component injection in the constructor; also handed to playSticker to create
     * progress views.
     */
    public EmojiLoader manager;

    // слушатель нажатий на кадр стикера
    private final View.OnClickListener clickListener;
    protected final EmojiInputHandler controller;

    // слушатель нажатий на кнопку плэя анимированного стикера
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            playSticker(v, controller, manager);
        }
    };

    // отложенные смены приоритета загрузки по коду стикера
    private final HashMap<String, PendingStickerLoad> pendingLoads = new HashMap<>();
    /**
     * Delayed priority resets run on the main thread, where the attach callbacks that cancel them
     * also run.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Non-null exactly while registered, so each attach and detach pair up around one
     * registration.
     */
    private BroadcastReceiver connectivityReceiver;
    private SelectionChecker selectionChecker;
    /**
     * Page index of this adapter's grid, compared against the selection checker in getPriority.
     */
    protected int selectedPosition;

    /**
     * Старт анимации по стикеру
     * @param view Нажатая кнопка плэя стикера
     * @param controller Контроллер
     * @param progressProvider Создаёт вью прогресса
     */
    public static void playSticker(final View view, final EmojiInputHandler controller, final EmojiLoader progressProvider) {
        // The play view carries the sticker code that StickerItemFactory.bindItem sets for
        // playable stickers.
        final String playCode = (String) view.getTag(R.id.tag_sticker_code);
        PendingTargetHolder holder = controller.findSticker(playCode);
        // If the holder already has queued positions, attach replays them into this listener at
        // once.
        holder.attach(new PageIndexListener() {
            @Override
            public void onPositionChanged(int position) {
                // Position 0 swaps the play button for a progress view, creating that view once
                // with a fixed id so later calls find and reuse it; position 1 hides the progress
                // view and restores the button.
                if (position == 0) {
                    final FrameLayout parent = ((FrameLayout) view.getParent());
                    View progress = parent.findViewById(R.id.sticker_play_progress);
                    if (progress == null) {
                        progress = progressProvider.createView(view.getContext());
                        progress.setId(R.id.sticker_play_progress);
                        parent.addView(progress);
                    }
                    progress.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                } else if (1 == position) {
                    final FrameLayout  parent = ((FrameLayout )view.getParent());
                    (parent.findViewById(R.id.sticker_play_progress)).setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    protected int getPriority(int adapterPosition) {
        // Depends on the page, not the item: -10 when no checker is set or this page is selected,
        // otherwise 0; StickerPagerAdapter uses -10 to raise priority and 0 to reset it.
        return selectionChecker == null || selectionChecker.isSelected(selectedPosition) ? -10 : 0;
    }

    protected String getLogTag(int adapterPosition) {
        return null;
    }



    protected StickerAdapter(View.OnClickListener controllerClickListener, EmojiInputHandler controller) {

        // Injection fills manager before any binding uses it.
        EmojiComponent.Holder.component.inject(this);

        this.clickListener = controllerClickListener;
        this.controller = controller;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int adapterPosition) {

        final int viewType = getItemViewType(adapterPosition);
        if (viewType == R.id.view_type_sticker) {
            // Shifts past the header: adapter position 3 is sticker index 2.
            int position = adapterPosition - 1;
            String code = getSetCode(position);
            StickerViewHolder holder = (StickerViewHolder) viewHolder;
            StickerItemFactory.bindItem(
                    controller,
                    holder,
                    code,
                    getWidth(position),
                    getHeight(position),
                    getSticker(code),
                    getPriority(position),
                    getLogTag(position));
            // StickerPagerAdapter.onClick reads this set tag together with the code tag that
            // bindItem sets.
            holder.itemView.setTag(R.id.tag_sticker_set, getStickerSet(position));
        } else if (viewType == R.id.view_type_sticker_header) {
            HeaderViewHolder holder = ((HeaderViewHolder) viewHolder);
            holder.nameView.setText(getHeaderTitle());
            holder.infoView.setVisibility(isHeaderVisible() ? View.VISIBLE : View.GONE);
        } else {
            throw new IllegalArgumentException("viewType " + viewType + " not recognized on adapterPosition " + adapterPosition);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final RecyclerView.ViewHolder holder;
        if (viewType == R.id.view_type_sticker) {
            View item = StickerItemFactory.inflateItem(
                    viewGroup.getContext(),
                    controller,
                    R.layout.sticker_item,
                    R.drawable.sticker_transition_placeholder,
                    viewGroup,
                    clickListener,
                    this.itemClickListener,
                    R.id.tag_sticker_view_holder);
            // inflateItem stores the new StickerViewHolder on the frame under this key, so the
            // holder is read back rather than built here; its image then gets the attach listener
            // that manages delayed priority resets.
            holder = (StickerViewHolder) item.getTag(R.id.tag_sticker_view_holder);
            ((StickerViewHolder) holder).image.addOnAttachStateChangeListener(attachListener);
        } else if (viewType == R.id.view_type_sticker_header) {
            View item = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.sticker_header, viewGroup, false);
            holder = new HeaderViewHolder(item);
            // The header is filled once, at creation; onBindViewHolder refreshes only its title
            // and info visibility.
            bindHeader((HeaderViewHolder) holder);
        } else {
            throw new IllegalArgumentException("viewType " + viewType + " not recognized");
        }
        return holder;
    }

    protected void bindHeader(HeaderViewHolder holder) {
    }

    @Override
    public int getItemViewType(int adapterPosition) {
        if (adapterPosition == 0) {
            return R.id.view_type_sticker_header;
        } else {
            return R.id.view_type_sticker;
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: 5 stickers give 6 items.
        return 1 + getStickerCount();
    }

    @Override
    public final long getItemId(int adapterPosition) {
        return adapterPosition;
    }

    @Override
    public void onViewAttached(View container) {
        // Registers at most one receiver per attach cycle; once the network is connected, a full
        // rebind lets cells whose images aren't loaded call load again through bindItem.
        if (connectivityReceiver == null) {
            connectivityReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, Intent intent) {
                    if (NetworkUtils.isConnected(context)) {
                        notifyDataSetChanged();
                    }
                }
            };
            container.getContext().registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public void onViewDetached(View container) {
        if (connectivityReceiver != null) {
            container.getContext().unregisterReceiver(connectivityReceiver);
            // Cleared so the next attach registers a fresh receiver.
            connectivityReceiver = null;
        }

    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {

        @Override
        public void onViewAttachedToWindow(View view) {
            // Coming back to the window before the 300 ms delay ends cancels the pending priority
            // reset for this code.
            String stickerCode = (String) ((SimpleUrlImageView) view).getTag(R.id.tag_sticker_code);
            PendingStickerLoad loadAction = pendingLoads.get(stickerCode);
            if (loadAction != null) {
                pendingLoads.remove(stickerCode);
                mainHandler.removeCallbacks(loadAction);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            SimpleUrlImageView image = (SimpleUrlImageView) view;
            String stickerCode = ((String) image.getTag(R.id.tag_sticker_code));
            // Only images that are loaded, or whose sticker info is known, get a reset; an
            // existing pending load for the code is unposted and posted again, which restarts the
            // 300 ms delay.
            if (image.isLoaded() || getSticker(stickerCode) != null) {
                PendingStickerLoad load = pendingLoads.get(stickerCode);
                if (load != null) {
                    mainHandler.removeCallbacks(load);
                } else {
                    load = new PendingStickerLoad(stickerCode, image.getUrl());
                    // The set name appears only in toString.
                    load.setName = (String) image.getTag(R.id.tag_sticker_set_name);
                    pendingLoads.put(stickerCode, load);
                }
                mainHandler.postDelayed(load, 300);
            }
        }
    };

    /**
     * Runnable that resets one sticker URL's load priority to 0 through the controller;
     * pendingLoads keys these by sticker code.
     */
    private class PendingStickerLoad implements Runnable {

        final String code;
        final String url;
        public String setName;

        public PendingStickerLoad(String code, String url) {
            this.code = code;
            this.url = url;
        }

        @Override
        public void run() {
            controller.changeStickerUrlPriority(url, 0, code);
        }

        @Override
        public String toString() {
            return "CPR{"
                    + "code='" + code + '\''
                    + ", log='" + setName + '\''
                    + '}';
        }

    }

    /**
     * Количество стикеров для отображения
     * @return Число
     */
    protected abstract int getStickerCount();

    /**
     * Code of the sticker at a sticker index, with the header already excluded.
     */
    protected abstract String getSetCode(int position);

    protected abstract StickerSet getStickerSet(int position);

    /**
     * Ширина стикера для позиции
     * @return Ширина
     */
    protected abstract int getWidth(int position);

    protected abstract int getHeight(int position);

    /**
     * May return null; bindItem then hides the play button, and the detach listener skips the
     * reset unless the image is loaded.
     */
    protected abstract StickerInfo getSticker(String code);

    protected abstract String getHeaderTitle();

    protected abstract boolean isHeaderVisible();

    public void setSelectionChecker(SelectionChecker selectionChecker) {
        this.selectionChecker = selectionChecker;
    }

    /**
     * Implemented by StickerPagerAdapter to tell whether a page index is the selected page.
     */
    public interface SelectionChecker {
        boolean isSelected(int position);
    }

    static final class HeaderViewHolder extends RecyclerView.ViewHolder {

        final TextView nameView;
        final TextView infoView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name);
            infoView = (TextView) itemView.findViewById(R.id.info);
        }

    }

}
