package ru.ok.view.emoji.legacy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.ok.view.emoji.legacy.model.StickerInfo;
import ru.ok.view.emoji.legacy.image.SmileUrls;
import ru.ok.view.emoji.legacy.utils.TouchExpander;
import ru.ok.view.emoji.legacy.view.FrameLayoutIgnoreChildStatesChange;

/**
 * Создание и привязка кадров стикеров
 */
public final class StickerItemFactory {

    /**
     * Создаёт кадр для отображения отдельного стикера в рэсайклере
     *
     * @param context Контекст
     * @param controller Контроллер емоджей
     * @param itemLayoutId ID лэйаута для созданного кадра
     * @param placeholderId ID плэйсхолдера, показываемого до загрузки стикера
     * @param parent Вьюгруппа парент
     * @param frameClickListener Листнер для тыка по всему кадру
     * @param playClickListener Листнер для тыка на иконку плэя для анимированных стикеров
     * @param viewHolderTagKey Ключ для сохранения ссылки на вьюхолдер в кадр
     * @return Кадр (лэйаут) для вставки в рэсайклер и показа единичного стикера
     */
    public static View inflateItem(
            Context context,
            EmojiInputHandler controller,
            int itemLayoutId,
            int placeholderId,
            ViewGroup parent,
            View.OnClickListener frameClickListener,
            View.OnClickListener playClickListener,
            int viewHolderTagKey
    ) {
        // attachToRoot is false because the RecyclerView adds the frame itself; parent only
        // supplies the layout params.
        final View frame = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);

        final StickerViewHolder holder;
        holder = new StickerViewHolder(frame);
        holder.image.setPlaceholderId(placeholderId);   // плэйсхолдер до загрузки стикера

        // The holder is stored under viewHolderTagKey so click handlers can read it back from the
        // frame they receive.
        frame.setTag(viewHolderTagKey, holder);
        // The item layout's root must be a FrameLayoutIgnoreChildStatesChange, or the cast below
        // throws ClassCastException.
        frame.setOnClickListener(frameClickListener);
        ((FrameLayoutIgnoreChildStatesChange) frame).addIgnoredChild(holder.playView);  // состояние нажатия не передаём кнопке плэя

        // The play icon's touch area grows by the same offset on all four sides, so it is easier
        // to hit than its drawn size.
        final int hitAreaOffset = frame.getContext().getResources()
                .getDimensionPixelSize(R.dimen.sticker_animation_play_touch_offset);
        TouchExpander.expandTouchArea(
                holder.playView, hitAreaOffset, hitAreaOffset, hitAreaOffset, hitAreaOffset);
        holder.playView.setOnClickListener(playClickListener);

        controller.forwardViewClick(holder.itemView);
        return frame;
    }

    /**
     * Инициализация кадра для показываемого единичного стикера в рэсайклере
     *
     * @param controller Контроллер емоджей
     * @param holder Вьюхолдер для кадра стикера
     * @param code Код стикера
     * @param width Ширина стикера в px
     * @param height Высота стикера в px
     * @param stickerInfo Метаданые записи стикера. Необходимы для определения анимированности
     * @param priority Приоритет загрузки
     * @param stickerSetName Дебаг тэг для идентификации в логах
     */
    public static void bindItem(
            EmojiInputHandler controller,
            StickerViewHolder holder,
            String code,
            int width,
            int height,
            StickerInfo stickerInfo,
            int priority,
            String stickerSetName
    ) {
        // A view that already shows this URL only gets its load priority changed. Otherwise the
        // load restarts, which also covers recycled holders bound to a new code.
        String stickerUrl = SmileUrls.buildUrl(code);
        if (stickerUrl.equals(holder.image.getUrl()) && holder.image.isLoaded()) {
            controller.changeStickerUrlPriority(stickerUrl, priority, code);
        } else {
            holder.image.load(stickerUrl, priority, stickerSetName);
        }

        // The code tag is set on the frame, the image and the play view, because click, attach and
        // play handlers each read it from the view they receive.
        holder.itemView.setTag(R.id.tag_sticker_code, code);
        holder.image.setTag(R.id.tag_sticker_code, code);

        // The play icon is shown only when animation is enabled and the sticker info is non-null
        // and playable. Every other branch resets it to GONE, since recycled holders may still
        // show it.
        if (controller.getOptions().enabled) {
            if (stickerInfo != null && stickerInfo.playable) {
                holder.playView.setVisibility(View.VISIBLE);
                holder.playView.setTag(R.id.tag_sticker_code, code);
            } else {
                holder.playView.setVisibility(View.GONE);
            }
        } else {
            holder.playView.setVisibility(View.GONE);
        }

        controller.forwardStickerLoad(holder, code, width, height);
    }

}
