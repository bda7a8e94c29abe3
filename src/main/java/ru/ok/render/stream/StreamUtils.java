/*
 * Static helpers that inspect feed entries: typed filtering of item lists, entity lookups by type
 * and id, media and link extraction gated by entry type and flag bits, and user selection for
 * titles. collectItems is the most involved, scanning markup spans against several entity lists
 * and then falling back through publishers, authors and actors.
 */
package ru.ok.render.stream;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import ru.ok.b.cache.CacheEntry;
import ru.ok.model.entity.Referenceable;
import ru.ok.model.entity.Timestamped;
import ru.ok.b.markup.EntityMarkupSpan;
import ru.ok.b.markup.MarkupSpan;
import ru.ok.b.markup.TextMarkup;
import ru.ok.mediatopic.MediaTopic;
import ru.ok.b.photo.Photo;
import ru.ok.b.user.UserIdentity;

public final class StreamUtils {
    /**
     * Returns the largest timestamp among Timestamped elements, ignoring others; a null or empty
     * list, or only non-positive timestamps, gives 0.
     */
    static long maxValue(List<?> list) {
        long maxTime = 0;
        if (list != null) {
            Object next;
            Iterator<?> it = list.iterator();
            while (it.hasNext()) {
                next = it.next();
                if (next instanceof Timestamped) {
                    long time = ((Timestamped) next).getTimestamp();
                    if (time > maxTime) {
                        maxTime = time;
                    }
                }
            }
        }
        return maxTime;
    }

    public static <T> T findFirst(ru.ok.b.model.Photo feed, Class<T> cls) {
        T value = null;
        ArrayList<Object> items = feed.getItems();
        // Only the first element is examined, and it must be non-null; an empty list or a first
        // element of another class gives null.
        if (items.size() != 0) {
            Object item = items.get(0);
            if (cls.isAssignableFrom(item.getClass())) {
                value = (T) item;
            }
        }
        return value;
    }

    /**
     * With singleMode each collectMatches call adds at most one user, yet a type 24 entry can
     * still return up to three: one from extra items, one from targets and one from authors.
     */
    static ArrayList<UserIdentity> collectItems(ru.ok.b.model.Photo feed, boolean aggregateTitle, boolean singleMode) {
        ArrayList<UserIdentity> result;
        result = new ArrayList<UserIdentity>();
        int type = feed.getType();
        boolean media;
        // Types 5, 24 and 7 count as media entries.
        media = (type == 5) || (type == 24) || (type == 7);

        // Only the first entity span is checked against the extra items; the loop stops after it
        // whether or not it matched.
        if (media && feed.hasData(8)) {
            final ArrayList<Object> entries = feed.getExtraItems();
            final TextMarkup markup = feed.getMarkup();
            if (markup != null) {
                final ArrayList<MarkupSpan> spans = markup.getSpans();
                if (spans != null) {
                    for (Object span1 : spans) {
                        if (span1 instanceof EntityMarkupSpan) {
                            final EntityMarkupSpan span = (EntityMarkupSpan) span1;
                            boolean found = containsEntity(entries,
                                    span.getEntityType(),
                                    span.getEntityId());
                            if (found) {
                                collectMatches(entries, result, singleMode);
                            }
                            break;
                        }
                    }
                }
            }
        }

        // Here every entity span is tried in turn, primary targets before secondary ones, and the
        // first match ends the loop. Type 24 runs both this and the previous block, so results can
        // accumulate.
        if (type == 4 || type == 24) {
            final TextMarkup markup = feed.getMarkup();
            if (markup != null) {
                final ArrayList<MarkupSpan> spans = markup.getSpans();
                if (spans != null) {
                    for (Object span1 : spans) {
                        if (span1 instanceof EntityMarkupSpan) {
                            final EntityMarkupSpan span = (EntityMarkupSpan) span1;
                            int spanType = span.getEntityType();
                            String spanId = span.getEntityId();

                            boolean found1 = containsEntity(feed.getPrimaryTargets(), spanType, spanId);
                            if (found1) {
                                collectMatches(feed.getPrimaryTargets(), result, singleMode);
                                break;
                            }

                            boolean found2 = containsEntity(feed.getSecondaryTargets(), spanType, spanId);
                            if (found2) {
                                collectMatches(feed.getSecondaryTargets(), result, singleMode);
                                break;
                            }
                        }
                    }
                }
            }

        }

        // Authors are appended even when earlier blocks already found users; aggregateTitle
        // selects the aggregated author list.
        if (media) {
            if (feed.hasData(1)) {
                collectMatches(aggregateTitle ? feed.getAggregatedAuthors() : feed.getAuthors(), result, singleMode);
            }
        }

        // fallbacks, tried in order until something is found
        if (result.isEmpty()) {
            collectMatches(feed.getPublishers(), result, singleMode);
        }

        if (result.isEmpty()) {
            collectMatches(feed.getAuthors(), result, singleMode);
        }

        if (result.isEmpty()) {
            collectMatches(feed.getActors(), result, singleMode);
        }
        return result;
    }

    /**
     * Keeps elements whose runtime class is clas or a subclass, in order; a null list gives an
     * immutable empty list and a null element would throw on getClass.
     */
    static <T, X extends T> List<T> filterByType(List<?> list, Class<X> clas) {
        if (list == null) {
            return Collections.emptyList();
        }
        ArrayList<T> res = new ArrayList<T>(list.size());
        for (int i = 0, listSize = list.size(); i < listSize; i++) {
            Object o = list.get(i);
            if (clas.isAssignableFrom(o.getClass())) {
                res.add((T) o);
            }

        }
        return res;
    }

    /**
     * Appends, without clearing res, every UserIdentity in content in order; with breakIfMatch it
     * stops after the first, so at most one is added per call. content must be non-null.
     */
    static void collectMatches(List<Object> content, List<UserIdentity> res, boolean breakIfMatch) {
        for (int i = 0, contentSize = content.size(); i < contentSize; i++) {
            Object contentItem = content.get(i);
            if (contentItem instanceof UserIdentity) {
                res.add((UserIdentity) contentItem);
                if (breakIfMatch) {
                    break;
                }
            }
        }
    }

    /**
     * True as soon as any element is a MediaTopic reporting isLiked; an empty collection gives
     * false.
     */
    static boolean anyFlagged(Collection<?> items) {
        for (Object item : items) {
            if (item instanceof MediaTopic &&
                    ((MediaTopic) item).isLiked()) {
                return true;
            }
        }
        return false;
    }

    static boolean containsEntity(Collection<?> collection, int entityType, String entityId) {
        if (collection != null) {
            for (Object itemsItem : collection) {
                if (itemsItem instanceof Referenceable) {
                    Referenceable referenceable = (Referenceable) itemsItem;
                    // TextUtils.equals treats two nulls as equal, so a null entityId matches an
                    // item whose id is null.
                    if (referenceable.getTypeId() == entityType &&
                            TextUtils.equals(referenceable.getId(), entityId)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    // Walks the items of the first media topic; always returns false.
    static boolean clearEntries(ru.ok.b.model.Photo feed) {
        // Only the feed's first item is used, and only if it is a MediaTopic.
        final MediaTopic item = findFirst(feed, MediaTopic.class);
        if (item != null) {
            for (int i = 0; i < item.getItemCount(); i++) {
                item.getItem(i);
            }
        }
        return false;
    }

    static boolean containsEntityOf(EntityMarkupSpan match, List<?> items) {
        // Unlike containsEntity, a null id returns false before the scan, so null ids never match.
        if (match == null || items == null) {
            return false;
        }
        String itemId = match.getEntityId();
        if (itemId == null) {
            return false;
        }

        int spanType = match.getEntityType();
        for (int i = 0, itemsSize = items.size(); i < itemsSize; i++) {
            Object itemsItem = items.get(i);
            if (itemsItem instanceof Referenceable) {
                Referenceable item = (Referenceable) itemsItem;
                boolean spanMatch = item.getTypeId() == spanType &&
                        TextUtils.equals(item.getId(), itemId);
                if (spanMatch) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * First aggregated author, or null for a null feed or empty list; the list itself must be
     * non-null.
     */
    static Object firstTextItem(ru.ok.b.model.Photo feed) {
        if (feed != null) {
            final List<Object> items = feed.getAggregatedAuthors();
            if (items.size() > 0) {
                return items.get(0);
            }
        }
        return null;
    }

    /**
     * Same as firstTextItem but over the plain author list.
     */
    static Object firstHeaderItem(ru.ok.b.model.Photo feed) {
        if (feed != null) {
            final List<Object> items = feed.getAuthors();
            if (items.size() > 0) {
                return items.get(0);
            }
        }
        return null;
    }

    static List<Photo> getMediaItems(ru.ok.b.model.Photo feed) {
        if (feed == null) return Collections.emptyList();
        // The lowest flag bit gates photo extraction: types 5 and 7 read it from the item flags,
        // type 6 from the attachment flags. Flags 0x41 on type 5 enable both this and
        // getLinkItems.
        if ((feed.getType() == 5 ||
                feed.getType() == 7) &&
                (feed.getItemsFlags() & 1) == 1) {
            return filterByType(feed.getItems(), Photo.class);
        }

        if (feed.getType() == 6 &&
                (feed.getAttachmentsFlags() & 1) == 1) {
            return filterByType(feed.getAttachments(), Photo.class);
        }
        return Collections.emptyList();
    }

    static List<CacheEntry> getLinkItems(ru.ok.b.model.Photo feed) {
        if (feed == null) return Collections.emptyList();
        // Masking with 0x40 and comparing with 64 tests the same single bit; only type 5 entries
        // yield link items.
        if (feed.getType() == 5 &&
                (feed.getItemsFlags() & 0x40) == 64) {
            return filterByType(feed.getItems(), CacheEntry.class);
        }
        return Collections.emptyList();
    }
}
