package ru.ok.view.emoji.legacy.ui.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import ru.ok.view.emoji.legacy.di.EmojiComponent;
import ru.ok.view.emoji.legacy.image.EmojiLoader;
import ru.ok.view.emoji.legacy.image.EmojiManager;
import ru.ok.view.emoji.legacy.utils.DrawableCache;

/**
 * Image view that shows a sticker or set icon loaded from its URL through the emoji loader. The
 * placeholder shows until the image arrives; loaded images are shared through DrawableCache.
 */
public class SimpleUrlImageView extends ImageView implements EmojiLoader.LoadCallback {

    /**
     * Set by the members injector in the constructor.
     */
    public EmojiLoader emojiLoader;

    private int placeholderId;
    private String url;
    private boolean loaded;

    public SimpleUrlImageView(Context context) {
        super(context);
        EmojiComponent.Holder.component.inject(this);
    }

    public SimpleUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        EmojiComponent.Holder.component.inject(this);
    }

    public SimpleUrlImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        EmojiComponent.Holder.component.inject(this);
    }

    public void setPlaceholderId(int placeholderId) {
        this.placeholderId = placeholderId;
        if (!loaded) {
            showPlaceholder();
        }
    }

    /**
     * Starts loading the URL with the given priority (-10 is the highest). A cached image shows at
     * once. purpose names the consumer in the loader's logs.
     */
    public void load(String url, int priority, String purpose) {
        if (TextUtils.equals(this.url, url) && loaded) {
            return;
        }
        this.url = url;
        this.loaded = false;
        if (TextUtils.isEmpty(url)) {
            showPlaceholder();
            return;
        }
        Drawable cached = DrawableCache.get(DrawableCache.toKey(url));
        if (cached != null) {
            setLoadedDrawable(cached);
            return;
        }
        showPlaceholder();
        EmojiManager.loadSmile(url, getWidth(), priority, this, purpose);
    }

    @Override
    public void onLoaded(final String code, int size, final Drawable drawable) {
        if (drawable == null) {
            return;
        }
        DrawableCache.put(DrawableCache.toKey(code), drawable);
        emojiLoader.runOnUi(new Runnable() {
            @Override
            public void run() {
                // A recycled view may have been given another URL meanwhile.
                if (TextUtils.equals(code, url)) {
                    setLoadedDrawable(drawable);
                }
            }
        }, false);
    }

    private void setLoadedDrawable(Drawable drawable) {
        loaded = true;
        setImageDrawable(drawable);
    }

    private void showPlaceholder() {
        if (placeholderId != 0) {
            setImageResource(placeholderId);
        } else {
            setImageDrawable(null);
        }
    }

    public String getUrl() {
        return url;
    }

    /**
     * True once the image of the current URL is shown.
     */
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * A sticker can be sent only once its image is shown.
     */
    public boolean isReady() {
        return loaded;
    }

    /**
     * True when the view shows a loaded sticker rather than its placeholder.
     */
    public boolean hasStickers() {
        return loaded;
    }
}
