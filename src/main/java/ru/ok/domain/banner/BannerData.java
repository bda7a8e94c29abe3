package ru.ok.domain.banner;

import java.util.ArrayList;

/**
 * Video ids of the banners placed at the head (0) and the tail (1) of a stream page.
 */
public class BannerData {
    private final ArrayList<String> headIds;
    private final ArrayList<String> tailIds;

    public BannerData(ArrayList<String> headIds, ArrayList<String> tailIds) {
        this.headIds = headIds;
        this.tailIds = tailIds;
    }

    /**
     * @param position 0 head, 1 tail; any other value has no ids
     */
    public ArrayList<String> getIds(int position) {
        switch (position) {
            case 0:
                return headIds;
            case 1:
                return tailIds;
            default:
                return null;
        }
    }
}
