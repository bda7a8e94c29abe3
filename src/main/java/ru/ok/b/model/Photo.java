package ru.ok.b.model;

import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.ok.b.cache.CacheEntry;
import ru.ok.b.discussion.Discussion;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.b.markup.TextMarkup;
import ru.ok.b.user.UserInfo;
import ru.ok.b.videoserial.Video;
import ru.ok.domain.model.InvalidItemException;
import ru.ok.group.info.GroupInfo;
import ru.ok.mediatopic.MediaTopic;
import ru.ok.model.entity.FieldLookup;
import ru.ok.model.entity.LinkProvider;
import ru.ok.model.entity.MapUtils;
import ru.ok.videoevents.IdsProvider;

/**
 * One item of the news feed as stream.get returns it: its pattern, date, texts, summaries and
 * the "type:id" refs of the entities it is about. resolve (called through collectFields with the
 * page's entity map) turns the refs into entity lists: actors, owners (publishers), feed owners
 * (aggregated authors), targets (items and topics), likers (user items), authors, pins
 * (attachments and extra items), comments (secondary topics), places and holidays (secondary
 * targets). Kinds of target entities are summed as bits in getItemsFlags / getLayoutType:
 * photo 1, media topic 2, video 4, user 8, group 16, link 0x40, anything else 0x200.
 * actions ("CREATE" 1, "SET_AVATAR" 2, "LIKE" 4, "PIN" 8, "VOTE" 16, "COMMENT" 32) are tested by
 * hasFlag and hasData.
 */
public class Photo implements LinkProvider, FieldLookup, IdsProvider {

    public static final int KIND_PHOTO = 1;
    public static final int KIND_MEDIA_TOPIC = 2;
    public static final int KIND_VIDEO = 4;
    public static final int KIND_USER = 8;
    public static final int KIND_GROUP = 16;
    public static final int KIND_LINK = 0x40;
    public static final int KIND_OTHER = 0x200;

    List<String> actorRefs;
    List<String> ownerRefs;
    List<String> feedOwnerRefs;
    List<String> targetRefs;
    List<String> likerRefs;
    List<String> promoAppRefs;
    List<String> pinRefs;
    List<String> placeRefs;
    List<String> commentRefs;
    List<String> holidayRefs;
    List<String> authorRefs;
    TextMarkup message;
    TextMarkup bannerText;
    TextMarkup title;
    int pattern;
    int type;
    int actionType;
    int actions;
    String feedStatInfo;
    String marker;
    String partnerProgramGroupId;
    String deleteId;
    String markAsSpamId;
    long date;
    boolean pinned;
    Discussion discussionSummary;
    LikeInfo likeInfo;
    MediaItem mediaItem;

    /** Index of the item in its page; the stats code reads it under both names. */
    public int position;
    public int entityType;

    final SparseArray<ArrayList<String>> strings = new SparseArray<>();
    private long id;
    private transient boolean hidden;

    private transient Map<String, Object> fields;
    private transient ArrayList<Object> actors;
    private transient ArrayList<Object> owners;
    private transient ArrayList<Object> feedOwners;
    private transient ArrayList<Object> targets;
    private transient ArrayList<Object> likers;
    private transient ArrayList<Object> authors;
    private transient ArrayList<Object> pins;
    private transient ArrayList<Object> comments;
    private transient ArrayList<Object> places;
    private transient ArrayList<Object> holidays;
    private transient ArrayList<Object> promoApps;
    private transient int itemsFlags;
    private transient int attachmentsFlags;

    public Photo() {
    }

    // ---- parser setters

    public void setActorRefs(List<String> refs) {
        this.actorRefs = refs;
    }

    public void setOwnerRefs(List<String> refs) {
        this.ownerRefs = refs;
    }

    public void setFeedOwnerRefs(List<String> refs) {
        this.feedOwnerRefs = refs;
    }

    public void setTargetRefs(List<String> refs) {
        this.targetRefs = refs;
    }

    public void setLikerRefs(List<String> refs) {
        this.likerRefs = refs;
    }

    public void setPromoAppRefs(List<String> refs) {
        this.promoAppRefs = refs;
    }

    public void setPinRefs(List<String> refs) {
        this.pinRefs = refs;
    }

    public void setPlaceRefs(List<String> refs) {
        this.placeRefs = refs;
    }

    public void setCommentRefs(List<String> refs) {
        this.commentRefs = refs;
    }

    public void setHolidayRefs(List<String> refs) {
        this.holidayRefs = refs;
    }

    public void setAuthorRefs(List<String> refs) {
        this.authorRefs = refs;
    }

    public void setMessage(TextMarkup message) {
        this.message = message;
    }

    public void setBannerText(TextMarkup bannerText) {
        this.bannerText = bannerText;
    }

    public void setTitle(TextMarkup title) {
        this.title = title;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void addAction(int action) {
        this.actions |= action;
    }

    public void setFeedStatInfo(String feedStatInfo) {
        this.feedStatInfo = feedStatInfo;
    }

    public void setMarker(String marker) {
        this.marker = marker;
    }

    public void setPartnerProgramGroupId(String partnerProgramGroupId) {
        this.partnerProgramGroupId = partnerProgramGroupId;
    }

    public void setDeleteId(String deleteId) {
        this.deleteId = deleteId;
    }

    public void setMarkAsSpamId(String markAsSpamId) {
        this.markAsSpamId = markAsSpamId;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setDiscussionSummary(Discussion discussionSummary) {
        this.discussionSummary = discussionSummary;
    }

    public void setLikeInfo(LikeInfo likeInfo) {
        this.likeInfo = likeInfo;
    }

    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    /**
     * Ids handed to this item by the page (0 head banner videos, 1 tail banner videos); the list
     * is copied, so the caller may clear its own.
     */
    public void setStrings(int kind, ArrayList<String> ids) {
        strings.put(kind, ids == null ? null : new ArrayList<>(ids));
    }

    @Override
    public ArrayList<String> getStrings(int kind) {
        return strings.get(kind);
    }

    /**
     * An item needs a pattern and something to show: a message, a title or at least one ref.
     */
    public void validate() throws InvalidItemException {
        if (pattern == 0) {
            throw new InvalidItemException("Feed item without pattern");
        }
        if (message == null && title == null && bannerText == null && getRefs().isEmpty()) {
            throw new InvalidItemException("Feed item without content, pattern " + pattern);
        }
    }

    // ---- raw data

    public int getPattern() {
        return pattern;
    }

    /** The pattern (1 MESSAGE, 5 CONTENT, 7 BANNER, ...). */
    public int getType() {
        return pattern;
    }

    public int getMessageType() {
        return pattern;
    }

    /** The feed's own "type" value. */
    public int getFeedType() {
        return type;
    }

    /** 1 ACTIVE, 2 SELF, 0 none. */
    public int getDisplayMode() {
        return actionType;
    }

    public boolean hasFlag(int action) {
        return (actions & action) != 0;
    }

    public boolean hasData(int action) {
        return hasFlag(action);
    }

    public String getFeedStatInfo() {
        return feedStatInfo;
    }

    public String getMarker() {
        return marker;
    }

    public String getDeleteId() {
        return deleteId;
    }

    public String getMarkAsSpamId() {
        return markAsSpamId;
    }

    public String getPartnerProgramGroupId() {
        return partnerProgramGroupId;
    }

    public boolean isPinned() {
        return pinned;
    }

    public long getTime() {
        return date;
    }

    public long getDate() {
        return date;
    }

    public TextMarkup getMessage() {
        return message;
    }

    public TextMarkup getMarkup() {
        return message;
    }

    public TextMarkup getFullMarkup() {
        return message;
    }

    /** The title when there is one, otherwise the message. */
    public TextMarkup getShortMarkup() {
        return title != null ? title : message;
    }

    public TextMarkup getTitle() {
        return title;
    }

    public TextMarkup getBannerText() {
        return bannerText;
    }

    public LikeInfo getLikeInfo() {
        return likeInfo;
    }

    public Discussion getDiscussion() {
        return discussionSummary;
    }

    public Discussion getDiscussionSummary() {
        return discussionSummary;
    }

    public MediaItem getMediaItem() {
        return mediaItem;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * A stable id for impression tracking, taken from the feed stat info (or, without it, from the
     * date and pattern). 0 only when the item has none of these.
     */
    public long getId() {
        if (id == 0) {
            long h;
            if (!TextUtils.isEmpty(feedStatInfo)) {
                h = 1125899906842597L;
                for (int i = 0; i < feedStatInfo.length(); i++) {
                    h = 31 * h + feedStatInfo.charAt(i);
                }
            } else {
                h = date * 31 + pattern;
            }
            id = h;
        }
        return id;
    }

    /**
     * Every ref the item holds, in field order, empty refs left out.
     */
    public List<String> getRefs() {
        ArrayList<String> refs = new ArrayList<>();
        collectLinkKeys(refs);
        return refs;
    }

    // ---- entity resolution

    @Override
    public void collectLinkKeys(List<String> keys) {
        MapUtils.collectNonEmpty(actorRefs, keys);
        MapUtils.collectNonEmpty(ownerRefs, keys);
        MapUtils.collectNonEmpty(feedOwnerRefs, keys);
        MapUtils.collectNonEmpty(targetRefs, keys);
        MapUtils.collectNonEmpty(likerRefs, keys);
        MapUtils.collectNonEmpty(promoAppRefs, keys);
        MapUtils.collectNonEmpty(pinRefs, keys);
        MapUtils.collectNonEmpty(placeRefs, keys);
        MapUtils.collectNonEmpty(commentRefs, keys);
        MapUtils.collectNonEmpty(holidayRefs, keys);
        MapUtils.collectNonEmpty(authorRefs, keys);
    }

    /**
     * Resolves every ref against the given entity map (refs without an entity are skipped) and
     * keeps the map for getField.
     */
    @Override
    public void collectFields(Map<String, Object> all) {
        Map<String, Object> map = all == null ? Collections.<String, Object>emptyMap() : all;
        this.fields = map;
        actors = values(actorRefs, map);
        owners = values(ownerRefs, map);
        feedOwners = values(feedOwnerRefs, map);
        targets = values(targetRefs, map);
        likers = values(likerRefs, map);
        authors = values(authorRefs, map);
        pins = values(pinRefs, map);
        comments = values(commentRefs, map);
        places = values(placeRefs, map);
        holidays = values(holidayRefs, map);
        promoApps = values(promoAppRefs, map);
        itemsFlags = kindsOf(targets);
        attachmentsFlags = kindsOf(pins);
    }

    /**
     * Resolves against the page's attribute map, as collectFields does.
     */
    public void applyAttributes(HashMap<String, Object> attributes) {
        collectFields(attributes);
    }

    private static ArrayList<Object> values(List<String> refs, Map<String, Object> map) {
        ArrayList<Object> result = new ArrayList<>();
        if (refs != null) {
            MapUtils.collectValues(refs, result, map, null);
        }
        return result;
    }

    private static int kindsOf(List<Object> entities) {
        int flags = 0;
        for (Object o : entities) {
            if (o instanceof ru.ok.b.photo.Photo) {
                flags |= KIND_PHOTO;
            } else if (o instanceof MediaTopic) {
                flags |= KIND_MEDIA_TOPIC;
            } else if (o instanceof Video) {
                flags |= KIND_VIDEO;
            } else if (o instanceof UserInfo) {
                flags |= KIND_USER;
            } else if (o instanceof GroupInfo) {
                flags |= KIND_GROUP;
            } else if (o instanceof CacheEntry) {
                flags |= KIND_LINK;
            } else {
                flags |= KIND_OTHER;
            }
        }
        return flags;
    }

    @Override
    public Object getField(String fieldId) {
        return fields == null || fieldId == null ? null : fields.get(fieldId);
    }

    private static ArrayList<Object> orEmpty(ArrayList<Object> list) {
        return list == null ? new ArrayList<Object>() : list;
    }

    public ArrayList<Object> getActors() {
        return orEmpty(actors);
    }

    public ArrayList<Object> getPublishers() {
        return orEmpty(owners);
    }

    public ArrayList<Object> getAggregatedAuthors() {
        return orEmpty(feedOwners);
    }

    /** Authors from author_refs; without them the owners. */
    public ArrayList<Object> getAuthors() {
        ArrayList<Object> list = orEmpty(authors);
        return list.isEmpty() ? orEmpty(owners) : list;
    }

    public ArrayList<Object> getItems() {
        return orEmpty(targets);
    }

    public ArrayList<Object> getTopics() {
        return orEmpty(targets);
    }

    public ArrayList<Object> getPrimaryTargets() {
        return orEmpty(targets);
    }

    public ArrayList<Object> getSecondaryTargets() {
        ArrayList<Object> list = new ArrayList<>(orEmpty(places));
        list.addAll(orEmpty(holidays));
        return list;
    }

    public ArrayList<Object> getSecondaryTopics() {
        return orEmpty(comments);
    }

    public ArrayList<Object> getUserItems() {
        return orEmpty(likers);
    }

    public ArrayList<Object> getAttachments() {
        return orEmpty(pins);
    }

    public ArrayList<Object> getExtraItems() {
        return orEmpty(pins);
    }

    public ArrayList<Object> getPromoApps() {
        return orEmpty(promoApps);
    }

    /** The entities the item is about (its targets). */
    public ArrayList<Object> getFlags() {
        return orEmpty(targets);
    }

    public int getItemsFlags() {
        return itemsFlags;
    }

    public int getLayoutType() {
        return itemsFlags;
    }

    public int getAttachmentsFlags() {
        return attachmentsFlags;
    }

    @Override
    public String toString() {
        return "Feed{pattern=" + pattern + ", type=" + type + ", date=" + date + ", targets=" + targetRefs
                + ", owners=" + ownerRefs + ", stat=" + feedStatInfo + '}';
    }
}
