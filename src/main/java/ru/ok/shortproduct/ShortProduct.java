/*
 * Holds a short product summary: id, title, status, subtitle, category, price, a base Uri, a note
 * and two flags. Equality and hash code are built from the field values, and toString prints a
 * subset of them through the getters.
 */
package ru.ok.shortproduct;

import android.net.Uri;

/**
 * Implements structural equality.
 */
public class ShortProduct {

    private final String id;
    private final String title;
    private final String status;
    private final String category;
    private final String price;
    private final Uri baseUrl;
    private final boolean pinned;
    private final boolean hidden;

    private String subtitle;
    private final String note;

    public ShortProduct(String id, String title, String status, String subtitle, String category, String price,
                        Uri baseUrl, String note, boolean pinned, boolean hidden) {
        this.id = id;
        this.title = title;
        this.status = status;
        this.subtitle = subtitle;
        this.category = category;
        this.price = price;
        this.baseUrl = baseUrl;
        this.note = note;
        this.pinned = pinned;
        this.hidden = hidden;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getPrice() {
        return price;
    }

    public Uri getBaseUrl() {
        return baseUrl;
    }

    public boolean isPinned() {
        return pinned;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so a subclass instance never equals a plain
        // ShortProduct.
        if (o == null || getClass() != o.getClass()) return false;

        ShortProduct that = (ShortProduct) o;

        // id, title and status are compared without null checks, so equals throws
        // NullPointerException if any of them is null. subtitle, category, price, baseUrl and note
        // may be null, and a null matches only another null.
        return pinned == that.pinned
                && id.equals(that.id)
                && title.equals(that.title)
                && status.equals(that.status)
                && (subtitle != null ? subtitle.equals(that.subtitle) : that.subtitle == null)
                && (category != null ? category.equals(that.category) : that.category == null)
                && (price != null ? price.equals(that.price) : that.price == null)
                && (baseUrl != null ? baseUrl.equals(that.baseUrl) : that.baseUrl == null)
                && (note != null ? note.equals(that.note) : that.note == null);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, combined with the multiplier 31, so equal products get
        // equal hashes; a null optional field adds 0.
        int result = id.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + status.hashCode();
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (category != null ? category.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (baseUrl != null ? baseUrl.hashCode() : 0);
        // pinned adds 1 when true and 0 when false.
        result = 31 * result + (pinned ? 1 : 0);
        result = 31 * result + (note != null ? note.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only id, title, status, price, baseUrl and pinned, so two products that differ
        // only in other fields print the same.
        return "ShortProduct{" +
                "id='" + getId() + '\'' +
                ", title='" + getTitle() + '\'' +
                ", status='" + getStatus() + '\'' +
                ", price='" + getPrice() + '\'' +
                ", baseUrl='" + getBaseUrl() + '\'' +
                ", isPinned=" + isPinned() +
                '}';
    }
}
