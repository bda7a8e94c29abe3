/*
 * Anchor identified by a key, a token and a position, with value equality over those fields on top
 * of the base anchor's equality.
 */
package ru.ok.b.photo;

import ru.ok.b.paging.DirectionalAnchor;

class KeyedAnchor extends DirectionalAnchor {
    final String key, token;
    final int position;
    /**
     * The base anchor always gets the same fixed arguments, so two anchors can differ only by key,
     * token and position.
     */
    public KeyedAnchor(String key, String token, int position) {
        super("unused", 1);
        this.key = key;
        this.token = token;
        this.position = position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KeyedAnchor)) return false;
        if (!super.equals(o)) return false;
        KeyedAnchor anchor = (KeyedAnchor) o;
        // key and token must not be null, or equals and hashCode throw.
        return position == anchor.position &&
                key.equals(anchor.key) &&
                token.equals(anchor.token);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + key.hashCode();
        result = 31 * result + token.hashCode();
        result = 31 * result + position;
        return result;
    }
}
