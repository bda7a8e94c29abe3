/*
 * Keeps recently used stickers in the private app file emoji_recents. The constructor injects the
 * loader and then reads the file once into a RecentsSnapshot. getRecents returns that same
 * snapshot object, and running the store as a Runnable writes that object back. The file holds
 * three sections in a fixed order, stickers, then usages, then render infos, each starting with an
 * int count, so every writer and reader must keep that order and field layout. Loading and saving
 * both lock on the class, so stores that share the file never interleave their reads and writes.
 */
package ru.ok.view.emoji.legacy.recents;

import android.content.Context;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import ru.ok.view.emoji.legacy.EmojiInputHandler;
import ru.ok.view.emoji.legacy.EmojiSprite;
import ru.ok.view.emoji.legacy.EmojiUtils;
import ru.ok.view.emoji.legacy.di.EmojiComponent;
import ru.ok.view.emoji.legacy.image.EmojiLoader;
import ru.ok.view.emoji.legacy.model.StickerInfo;

public final class RecentsStore implements Runnable {
    private static final String TAG = RecentsStore.class.getSimpleName();

    private final Context context;
    private final EmojiInputHandler listener;
    private final RecentsSnapshot recents;
    /**
     * Weak keys let an observer be collected once nothing else refers to it, and each value is
     * simply this store.
     */
    private final Map<Observer2, Object> observers = new WeakHashMap<>();

    /**
     * Set by RecentsStoreMembersInjector through the component.
     */
    public EmojiLoader loader;

    public RecentsStore(Context context, EmojiInputHandler listener) {
        // Touches EmojiComponent.Holder, so EmojiComponent.provider must already be installed.
        EmojiComponent.Holder.component.inject(this);
        this.context = context;
        this.listener = listener;

        // This must run after context is assigned, because loadRecents opens the file through it.
        this.recents = loadRecents();
    }

    /**
     * Writes the whole snapshot and replaces the file, since openFileOutput without append mode
     * truncates it. Any exception, including one thrown by close, is logged and swallowed, so
     * callers never see a failure.
     */
    private static void saveRecents(Context context, RecentsSnapshot recents) {
        synchronized (RecentsStore.class) {
            try {
                FileOutputStream out = context.openFileOutput("emoji_recents", Context.MODE_PRIVATE);
                DataOutputStream dos = new DataOutputStream(out);
                try {
                    writeRecentStickers(recents.stickers, dos);
                    writeStickerUsages(recents.usages, dos);
                    writeRenderInfos(recents.renderInfos, dos);
                } finally {
                    // Closing the DataOutputStream also closes the file stream beneath it.
                    dos.close();
                }
            } catch (Exception e) {
                Log.e(TAG, "Failed to write recents", e);
            }
        }
    }

    /**
     * Each usage is written as a UTF code, an int count and a long lastUsed, the same order in
     * which readStickerUsages reads it.
     */
    private static void writeStickerUsages(List<StickerUsage> usages, DataOutputStream dos) throws IOException {
        int count = usages.size();
        dos.writeInt(count);
        for (int i = 0; i < count; i++) {
            StickerUsage usage = usages.get(i);
            dos.writeUTF(usage.code);
            dos.writeInt(usage.count);
            dos.writeLong(usage.lastUsed);
        }
    }

    /**
     * Each entry is written as a UTF key, an int width and an int height, then a boolean that says
     * whether a UTF code and a boolean playable follow. readRenderInfo reads the same layout.
     */
    private static void writeRenderInfos(Map<String, StickerRenderInfo> renderInfos, DataOutputStream dos) throws IOException {
        dos.writeInt(renderInfos.size());
        for (Map.Entry<String, StickerRenderInfo> entry : renderInfos.entrySet()) {
            dos.writeUTF(entry.getKey());
            final StickerRenderInfo renderInfo = entry.getValue();
            dos.writeInt(renderInfo.width);
            dos.writeInt(renderInfo.height);
            if (renderInfo.stickerInfo != null) {
                dos.writeBoolean(true);
                dos.writeUTF(renderInfo.stickerInfo.code);
                dos.writeBoolean(renderInfo.stickerInfo.playable);
            } else {
                dos.writeBoolean(false);
            }
        }
    }

    /**
     * A missing file yields an empty snapshot silently, and any other read failure is logged and
     * yields an empty snapshot. The three readers must run in file order, and the left-to-right
     * evaluation of arguments in the constructor call guarantees that.
     */
    private RecentsSnapshot loadRecents() {
        synchronized (RecentsStore.class) {
            try {
                FileInputStream in = context.openFileInput("emoji_recents");
                DataInputStream dos = new DataInputStream(in);
                try {
                    return new RecentsSnapshot(readRecentStickers(dos), readStickerUsages(dos), readRenderInfos(dos));
                } finally {
                    dos.close();
                }
            } catch (FileNotFoundException ignore) {
            } catch (Exception e) {
                Log.e(TAG, "Failed to decode recents", e);
            }
            return new RecentsSnapshot(new ArrayList<RecentSticker>(), new ArrayList<StickerUsage>(), new HashMap<String, StickerRenderInfo>());
        }
    }

    private Map<String, StickerRenderInfo> readRenderInfos(DataInputStream dis) throws IOException {
        // The render infos section may be missing in files from an older format.
        final int count = dis.available() > 0 ? dis.readInt() : 0;
        final Map<String, StickerRenderInfo> renderInfos = new HashMap<>();
        for (int i = 0; i < count; i++) {
            // If a key repeats, the entry read last is kept.
            renderInfos.put(dis.readUTF(), readRenderInfo(dis));
        }
        return renderInfos;
    }

    private StickerRenderInfo readRenderInfo(DataInputStream dis) throws IOException {
        // Arguments are evaluated left to right, so width is read before height, the same order in
        // which they are written.
        return new StickerRenderInfo(dis.readInt(), dis.readInt(), readStickerInfo(dis));
    }

    /**
     * Each sticker is written as a long id, an int count and a long lastUsed.
     */
    private static void writeRecentStickers(List<RecentSticker> recents, DataOutputStream out) throws IOException {
        int count = recents.size();
        out.writeInt(count);
        for (int i = 0; i < count; i++) {
            RecentSticker sticker = recents.get(i);
            out.writeLong(sticker.stickerId);
            out.writeInt(sticker.count);
            out.writeLong(sticker.lastUsed);
        }
    }

    /**
     * Reads the presence flag that writeRenderInfos writes first. A false flag yields null and
     * consumes no further bytes.
     */
    private StickerInfo readStickerInfo(DataInputStream dis) throws IOException {
        if (!dis.readBoolean()) {
            return null;
        }
        return new StickerInfo(dis.readUTF(), dis.readBoolean());
    }

    private List<StickerUsage> readStickerUsages(DataInputStream dis) throws IOException {
        // The usages section may be missing; an implausible count is treated as empty.
        int count = dis.available() > 0 ? dis.readInt() : 0;
        // For example, a count of 5000 or of -1 becomes 0, and then no usages are read.
        if (count < 0 || count > 1000) {
            count = 0;
        }
        final List<StickerUsage> usages = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            String code = dis.readUTF();
            int usagesCount = dis.readInt();
            long lastUsed = dis.readLong();
            StickerUsage usage = new StickerUsage(code);
            usage.count = usagesCount;
            usage.lastUsed = lastUsed;
            usages.add(usage);
        }
        return usages;
    }

    /**
     * Each entry is read in full even when it is dropped, so the stream stays aligned for the next
     * entry and the next section. A negative count makes the ArrayList constructor throw
     * IllegalArgumentException, and loadRecents turns that into an empty snapshot.
     */
    private List<RecentSticker> readRecentStickers(DataInputStream dis) throws IOException {
        int count = dis.readInt();
        List<RecentSticker> recentStickers = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            long stickerId = dis.readLong();
            int usages = dis.readInt();
            long lastUsed = dis.readLong();
            // Only stickers that are still known are kept.
            EmojiSprite sprite = (EmojiSprite) EmojiUtils.sprites.get(stickerId);
            if (sprite != null) {
                RecentSticker recentSticker = new RecentSticker(stickerId);
                recentSticker.count = usages;
                recentSticker.lastUsed = lastUsed;
                recentStickers.add(recentSticker);
            }
        }
        return recentStickers;
    }

    public RecentsSnapshot getRecents() {
        return recents;
    }

    /**
     * Adding the same observer twice keeps a single entry.
     */
    public void addObserver(Observer2 observer2) {
        observers.put(observer2, this);
    }

    /**
     * Saves the current snapshot. Because the store is a Runnable, this save can be handed to an
     * executor and run off the calling thread.
     */
    @Override
    public void run() {
        saveRecents(context, recents);
    }

    public interface Observer2 {

    }
}
