package ru.ok.model.info;

import ru.ok.core.model.FooterInfo;
import ru.ok.model.state.LikeInfoState;

/**
 * Footer data of a feed item: the item's id and type, its reshare state and one extra value.
 */
public class ItemInfo extends FooterInfo {
    public final String id;
    public final int type;
    public final LikeInfoState likeState;
    public final Object extra;

    public ItemInfo(String id, int type, LikeInfoState likeState, Object extra) {
        this.id = id;
        this.type = type;
        this.likeState = likeState;
        this.extra = extra;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id='" + id + "', type=" + type + ", likeState=" + likeState + '}';
    }
}
