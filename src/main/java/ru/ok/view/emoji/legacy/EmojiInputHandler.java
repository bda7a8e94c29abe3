/*
 * Connects the emoji panel to an EditText and an optional EmojiInputListener. Emoji clicks insert
 * the emoji's text at the cursor and overlay it with an image span. Sticker clicks, set
 * selections, load requests and priority changes are passed on to the listener, with preview URLs
 * built by StickerUrlBuilder. The constructor indexes the given sticker sets once, by code and by
 * sticker key, and a RecentsStore is created on first request and then kept. Emoji, sticker and
 * set clicks also fire keyboard-tap haptic feedback on the EditText.
 */
package ru.ok.view.emoji.legacy;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.ok.view.emoji.legacy.image.StickerUrlBuilder;
import ru.ok.view.emoji.legacy.model.ItemId;
import ru.ok.view.emoji.legacy.model.StickerInfo;
import ru.ok.view.emoji.legacy.model.StickerItem;
import ru.ok.view.emoji.legacy.model.StickerPreview;
import ru.ok.view.emoji.legacy.model.StickerSet;
import ru.ok.view.emoji.legacy.recents.RecentsStore;
import ru.ok.view.emoji.legacy.recents.StickerRenderInfo;
import ru.ok.view.emoji.legacy.view.ScaledBitmapDrawable;

public final class EmojiInputHandler implements EmojiListener, PanelHost.HapticPolicy {

    private static final String TAG = EmojiInputHandler.class.getName();
    private final Context context;
    private final EditText editText;
    private final EmojiInputListener listener;
    private List<StickerSet> stickerSets;
    private List<ItemId> postcardSets;
    /**
     * Created lazily by getEmojiLoader and never reset, so every caller shares one RecentsStore.
     */
    private RecentsStore emojiLoader;
    public static final EmojiInputOptions DEFAULT_OPTIONS = new EmojiInputOptions(false);
    /**
     * Maps each sticker-set code to its set; when two sets share a code, the one later in
     * stickerSets wins because rebuildIndex puts them in list order.
     */
    private HashMap<String, StickerSet> emojiByText = new HashMap<>();
    /**
     * Union of all sets' stickers maps; on a duplicate key the later set's entry wins.
     */
    private HashMap<String, StickerInfo> stickerInfoByUrl = new HashMap<>();
    private Set<StickerItem> observers = new HashSet<>();
    /**
     * Never null, because setOptions swaps a null argument for DEFAULT_OPTIONS.
     */
    private EmojiInputOptions options = DEFAULT_OPTIONS;

    public EmojiInputHandler(Context context, EditText editText, List<StickerSet> stickerSets,
                             List<ItemId> postcardSets, EmojiInputListener listener) {
        this.context = context;
        this.editText = editText;
        this.listener = listener;
        this.stickerSets = stickerSets;
        this.postcardSets = postcardSets;
        // The index is built only here, so the maps reflect the lists as passed in, and later
        // changes to those lists are not picked up.
        rebuildIndex();
    }

    /**
     * Inserts at the selection end, or at 0 when getSelectionEnd reports -1 for no selection, then
     * spans only the emoji characters and not the optional trailing space. The editor's own
     * Editable is edited in place when it is a SpannableStringBuilder; otherwise a copy is set as
     * the text first.
     */
    private static void insertEmoji(final EditText editor, long emojiId) {
        CharSequence emojiText = EmojiUtils.getEmojiText(emojiId);
        Editable oldText = editor.getText();
        SpannableStringBuilder newText;
        if (oldText instanceof SpannableStringBuilder) {
            newText = (SpannableStringBuilder) oldText;
        } else {
            newText = new SpannableStringBuilder(oldText);
            editor.setText(newText);
        }

        boolean needSpace = EmojiUtils.needsSpace(emojiId);
        CharSequence toPaste = needSpace ? (emojiText + " ") : emojiText;

        int pasteAt = Math.max(0, editor.getSelectionEnd());
        int len = editor.length();
        newText.insert(pasteAt, toPaste);
        // Measured as the change in the editor's length. If fewer characters landed than were
        // pasted, the method stops before adding a span or moving the cursor, so a span never
        // covers partial text.
        int actualInserted = editor.length() - len;
        if (actualInserted < toPaste.length()) {
            // The text was not inserted in full
            return;
        }

        ScaledBitmapDrawable drawable = EmojiDrawableManager.getInstance(editor.getContext())
                .getDrawable(emojiId, EmojiDrawableManager.DrawableType.TEXT);

        // Without a drawable the plain text stays in place and only the cursor moves.
        if (drawable != null) {

            EmojiUtils.EmojiSpan emojiSpan =
                    new EmojiUtils.EmojiSpan(drawable, editor.getPaint().getFontMetricsInt());

            newText.setSpan(
                    emojiSpan,
                    pasteAt, pasteAt + emojiText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The cursor lands after the emoji and its space: pasting a 2-char emoji that needs a
        // space at 5 leaves the selection at 8.
        editor.setSelection(pasteAt + emojiText.length() + (needSpace ? 1 : 0));
    }

    private void rebuildIndex() {
        emojiByText.clear();
        stickerInfoByUrl.clear();

        if (stickerSets != null) {
            for (StickerSet stickerSet : stickerSets) {
                // Sets without stickers are skipped for the sticker map, but codes is iterated
                // unconditionally, so it must be non-null.
                if (stickerSet.stickers != null)
                    stickerInfoByUrl.putAll(stickerSet.stickers);

                for (String code : stickerSet.codes) {
                    emojiByText.put(code, stickerSet);
                }
            }
        }
    }

    public PendingTargetHolder findSticker(final String resId) {
        // Without a listener this returns PendingTargetHolder.EMPTY rather than null.
        return listener != null ? listener.findSticker(resId) : PendingTargetHolder.EMPTY;
    }

    @Override
    public void onEmojiClick(long emojiCodePoint) {
        Log.d(TAG, String.format("onEmojiClicked(%d)", emojiCodePoint));
        if (editText != null) {
            editText.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
            insertEmoji(editText, emojiCodePoint);
        }
    }

    public void forwardViewClick(View view) {
        if (listener != null) listener.onViewClick(view);
    }

    public void changeStickerUrlPriority(String code, int priority, String url) {
        Log.d("emoji-loading", this.getClass().getSimpleName() + " onStickerUrlLoadingChangePriority " + code + " priority " + priority);
        if (listener != null) listener.onStickerPriorityChanged(code, priority, url);
    }

    public void forwardStickerLoad(StickerViewHolder stickerViewHolder, String url, int widthPx, int ratio) {
        if (listener != null)
            listener.onStickerLoad(stickerViewHolder, url, widthPx, ratio);
    }

    public void onStickerClicked(StickerPreview info) {
        Log.d(TAG, String.format("(%s)", info.name));
        editText.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        if (listener != null)
            listener.onStickerClick(info.name, StickerUrlBuilder.buildUrl(info.name, info.width, info.height));
    }

    public void addObserver(StickerItem item) {
        observers.add(item);
    }

    public void notifyStickerSetSelected(StickerSet stickerSet) {
        if (listener != null) listener.onStickerSetActivated(stickerSet);
    }

    @Override
    public void onSetSelected(StickerSet stickerSet, String url) {
        editText.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        if (listener != null) {
            int width, height;
            Integer id;
            if (stickerSet != null) {
                width = stickerSet.order;
                height = stickerSet.pageCount;
                id = stickerSet.id;
            } else {
                // With no set, url must have an entry in the recents render infos; its width and
                // height size the preview.
                StickerRenderInfo sri = getEmojiLoader().getRecents().renderInfos.get(url);
                width = sri.width;
                height = sri.height;
                id = null;
            }
            listener.onStickerSetSelected(id, url, StickerUrlBuilder.buildUrl(url, width, height));
        }
    }

    public void setOptions(EmojiInputOptions options) {
        this.options = options != null ? options : DEFAULT_OPTIONS;
    }

    @Override
    public boolean isEnabled() {
        // Sends one DEL key-down to the EditText when it has text, deleting as the keyboard would,
        // and returns whether it did so. An empty or absent EditText gives false with no feedback.
        boolean deleted = false;
        if (editText != null && editText.length() != 0) {
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            editText.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
            deleted = true;
        }
        return deleted;
    }


    public void onAttached() {
        if (listener != null) {
            listener.onAttached();
        }
    }

    public void onDetached() {
        if (listener != null) {
            listener.onDetached();
        }
    }

    public RecentsStore getEmojiLoader() {
        if (emojiLoader == null) {
            emojiLoader = new RecentsStore(context, this);
        }

        return emojiLoader;
    }

    public List<StickerSet> getStickerSets() {
        return stickerSets;
    }

    public List<ItemId> getPostcardSets() {
        return postcardSets;
    }

    /**
     * Returns the live map, not a copy, so changes made by callers alter lookups here.
     */
    public HashMap<String, StickerSet> getEmojiByText() {
        return emojiByText;
    }

    /**
     * Also returned live; writes through it change the shared index.
     */
    public HashMap<String, StickerInfo> getStickerInfoByUrl() {
        return stickerInfoByUrl;
    }

    public EmojiInputOptions getOptions() {
        return options;
    }

    public static class EmojiInputOptions {
        public final boolean enabled;

        public EmojiInputOptions(boolean enabled) {
            this.enabled = enabled;
        }
    }


    public interface EmojiInputListener {

        void onAttached();

        void onDetached();

        void onStickerClick(String code, String url);

        void onStickerPriorityChanged(String code, int priority, String url);

        void onStickerSetSelected(Integer id, String url, String previewUrl);

        void onStickerSetActivated(StickerSet stickerSet);

        PendingTargetHolder findSticker(String url);

        boolean onStickerLoad(StickerViewHolder stickerViewHolder, String url, int widthPx, int ratio);

        void onViewClick(View view);

    }


}
