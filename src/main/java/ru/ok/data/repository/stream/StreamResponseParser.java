/*
 * Parses a whole stream reply. One pass collects the feed items and the "entities" sections. The
 * item list is then post-processed in a fixed order: a debug banner item is added at the front,
 * banner video ids are moved around, each item is linked to the source MediaItem, and invalid
 * items are dropped. The result is wrapped in a ProtocolMessage with the next-page anchor and the
 * unread count.
 */
package ru.ok.data.repository.stream;

import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.sections.SectionsParser;
import ru.ok.domain.banner.BannerData;
import ru.ok.videoevents.IdsProvider;
import ru.ok.b.markup.TextMarkup;
import ru.ok.domain.model.InvalidItemException;
import ru.ok.b.model.MediaItem;
import ru.ok.b.model.Photo;
import ru.ok.b.model.ProtocolMessage;

public class StreamResponseParser implements JsonDeserializer {
    /**
     * The MediaItem the request was built from. It is set on every parsed item and used to derive
     * the next page's MediaItem, so it must be non-null whenever the reply has an anchor.
     */
    MediaItem source;

    public StreamResponseParser(MediaItem source) {
        this.source = source;
    }

    // Only BANNER items (pattern 7) carry banner data
    private static Object getBannerData(Photo item, Map<String, Object> sections) {
        if (item.getPattern() != 7) {
            return null;
        }
        List<String> items = item.getRefs();
        if (items == null) {
            return null;
        }
        // The first ref starting with "banner" decides; its sections entry is returned, which is
        // null when "entities" held no such key.
        for (String id : items) {
            if (id.startsWith("banner")) {
                return sections.get(id);
            }
        }
        return null;
    }

    /**
     * Moves the contents of src into target: it appends them, then clears src. target is created
     * when needed. For example, src [a, b] with a null target returns a new [a, b] and leaves src
     * empty. With an empty or null src, target comes back untouched, possibly null.
     */
    private static ArrayList<String> mergeLists(ArrayList<String> src, ArrayList<String> target) {
        if (src != null && !src.isEmpty()) {
            if (target == null) {
                target = new ArrayList();
            }
            target.addAll(src);
            src.clear();
        }
        return target;
    }

    /**
     * Drains the list that getStrings returns for type into existing. Callers pass feed items,
     * which serve as the IdsProvider.
     */
    private static ArrayList<String> collectIds(IdsProvider idsProvider, int type, ArrayList<String> existing) {
        return mergeLists(idsProvider.getStrings(type), existing);
    }

    /**
     * Builds a synthetic item with pattern 8 whose message shows the debug URL and debug payload.
     * The payload is URL-decoded as UTF-8, then pretty-printed with an indent of 4 if it parses as
     * a JSON object. Otherwise the decoded text is appended as is.
     */
    private static Photo createBannerItem(String bannerDebug, String bannerDebugUrl) {
        Photo photo = new Photo();
        photo.setPattern(8);
        StringBuilder bannerDebugText = new StringBuilder();
        if (!TextUtils.isEmpty(bannerDebugUrl)) {
            bannerDebugText.append("banner_debug_url: ").append(bannerDebugUrl).append("\n\n");
        }
        if (!TextUtils.isEmpty(bannerDebug)) {
            try {
                // UTF-8 is a charset every Java platform must support, so this exception is not
                // expected and the raw string is kept if it occurs.
                bannerDebug = URLDecoder.decode(bannerDebug, "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
            bannerDebugText.append("banner_debug: ");
            try {
                bannerDebugText.append(new JSONObject(bannerDebug).toString(4));
            } catch (JSONException e) {
                bannerDebugText.append(bannerDebug);
            }
        }
        photo.setMessage(new TextMarkup(bannerDebugText.toString(), new ArrayList()));
        return photo;
    }

    private static void removeInvalidItems(ArrayList<Photo> feedItems) {
        // i advances only when an item validates, because remove(i) shifts the next item into slot
        // i. For example, with [ok, bad, ok] the bad item is removed at i = 1, and the last item
        // is then checked at the same index.
        int i = 0;
        while (i < feedItems.size()) {
            try {
                feedItems.get(i).validate();
                i++;
            } catch (InvalidItemException e) {
                feedItems.remove(i);
            }
        }
    }

    private static void addBannerDebugItem(ArrayList<Photo> feedItems, String bannerDebug, String bannerDebugUrl) {
        if (!TextUtils.isEmpty(bannerDebug) || !TextUtils.isEmpty(bannerDebugUrl)) {
            // Index 0 puts the debug item first. It carries pattern 8, so the banner handling that
            // follows, which looks only at pattern 7, passes over it.
            feedItems.add(0, createBannerItem(bannerDebug, bannerDebugUrl));
        }
    }

    private static void applyBannerTokens(ArrayList<Photo> feedItems, Map<String, Object> sections, BannerData bannerData) {
        // Lists of video ids waiting to be handed on. Slot 0 ids (head) and slot 1 ids (tail) from
        // removed banners are given to the next item kept in the feed.
        ArrayList<String> pendingTailVideos = null;
        ArrayList<String> headBannerVideos = null;
        ArrayList<String> tailBannerVideos = null;
        if (bannerData != null) {
            // Shared head and tail lists from bannerData, when it is given. The only call passes
            // null, so there the lists start out null.
            headBannerVideos = bannerData.getIds(0);
            tailBannerVideos = bannerData.getIds(1);
        }
        ListIterator<Photo> fit = feedItems.listIterator();
        while (fit.hasNext()) {
            Photo item = fit.next();
            // A banner with section data stays and takes the shared tail ids. A banner without
            // section data is removed, and its ids move on to the next kept item.
            if (item.getPattern() == 7) {
                if (getBannerData(item, sections) != null) {
                    if (tailBannerVideos != null && !tailBannerVideos.isEmpty()) {
                        item.setStrings(1, tailBannerVideos);
                        tailBannerVideos.clear();
                    }
                } else {
                    // Banners without banner data are removed
                    headBannerVideos = collectIds(item, 0, headBannerVideos);
                    // The removed banner's tail ids are drained into pendingTailVideos first, then
                    // any shared tail ids are drained into it as well.
                    pendingTailVideos = mergeLists(tailBannerVideos, collectIds(item, 1, pendingTailVideos));
                    fit.remove();
                    continue;
                }
            }
            // Runs for every item that stays, including a kept banner. Any ids queued from earlier
            // removed banners land on it, and the queues are emptied so each id goes to one item.
            if (headBannerVideos != null && !headBannerVideos.isEmpty()) {
                item.setStrings(0, headBannerVideos);
                headBannerVideos.clear();
            }
            if (pendingTailVideos != null && !pendingTailVideos.isEmpty()) {
                item.setStrings(1, pendingTailVideos);
                pendingTailVideos.clear();
            }
        }
    }

    /**
     * Runs before removeInvalidItems, so every item already has its MediaItem when validate is
     * called.
     */
    private static void setStreamContext(MediaItem source, ArrayList<Photo> feedItems) {
        int n = feedItems.size();
        for (int i = 0; i < n; i++) {
            feedItems.get(i).setMediaItem(source);
        }
    }

    public StreamResponse parseResponse(JsonReader reader) throws IOException, JsonException {
        ArrayList<Photo> feedItems = new ArrayList();
        HashMap<String, Object> sections = new HashMap();
        // Stays 0 when the reply has no unread_count.
        int unreadCount = 0;
        String anchor = null;
        String bannerDebug = null;
        String bannerDebugUrl = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.name()) {
                case "anchor":
                    anchor = reader.stringValue();
                    break;
                case "unread_count":
                    unreadCount = reader.intValue();
                    break;
                case "feeds":
                    StreamItemParser.parseItems(reader, feedItems, sections);
                    break;
                case "entities":
                    SectionsParser.parseSections(reader, sections);
                    break;
                case "banner_debug_url":
                    bannerDebugUrl = reader.stringValue();
                    break;
                case "banner_debug":
                    bannerDebug = reader.stringValue();
                    break;
                case "banner_statistics":
                    // banner_statistics is read and dropped.
                    reader.skipValue();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Post-processing waits until after endObject because "entities" may come after "feeds",
        // and the banner handling needs the filled sections map.
        addBannerDebugItem(feedItems, bannerDebug, bannerDebugUrl);
        // With null bannerData, only the ids held by removed banner items are moved.
        applyBannerTokens(feedItems, sections, null);
        setStreamContext(this.source, feedItems);
        removeInvalidItems(feedItems);
        // A response without "anchor" is the last page: no page follows it.
        MediaItem anchorItem = anchor == null ? null : this.source.withAnchor(anchor, 20);
        ProtocolMessage blockPage = new ProtocolMessage(this.source, feedItems, anchorItem, sections);
        blockPage.prepare();
        return new StreamResponse(blockPage, unreadCount);
    }

    @Override
    public Object parse(JsonReader reader) throws IOException, JsonException {
        return parseResponse(reader);
    }
}
