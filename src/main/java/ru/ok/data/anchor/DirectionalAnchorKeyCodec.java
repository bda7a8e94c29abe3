/*
 * Converts a paging anchor and its direction to a storage key and back: the anchor text plus
 * "_fwd" for direction 1, or "_bwd" for any other direction.
 */
package ru.ok.data.anchor;

import ru.ok.domain.storage.KeyCodec;
import ru.ok.b.paging.DirectionalAnchor;

public class DirectionalAnchorKeyCodec implements KeyCodec {
    @Override
    public String toKey(Object object) {
        return encode((DirectionalAnchor) object);
    }

    public String encode(DirectionalAnchor object) {
        return object.anchor + "_" + (object.direction == 1 ? "fwd" : "bwd");
    }

    /**
     * Example: "abc_fwd" has length 7, so '_' must be at index 3; the anchor is "abc", and 'f' at
     * index 4 gives direction 1, while any other letter gives 2.
     */
    public DirectionalAnchor decode(String key) {
        int length = key.length();
        int directionPos = length - 4;
        if (length < 5 || key.charAt(directionPos) != '_') {
            throw new IllegalArgumentException("Invalid directional anchor key: " + key);
        }
        return new DirectionalAnchor(key.substring(0, directionPos), key.charAt(directionPos + 1) == 'f' ? 1 : 2);
    }

    @Override
    public Object fromKey(String key) {
        return decode(key);
    }
}
