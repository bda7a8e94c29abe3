/*
 * Model with type code 8 holding seven strings for a link: label, url, title, subtitle, image URL,
 * caption and footer. The fields are package-private so LinkModelSerializer can set them on an
 * empty instance.
 */
package ru.ok.mediatopic;

public class LinkModel extends BaseModel {

    String label;
    String url;

    String title;
    String subtitle;
    String imageUrl;
    String caption;
    String footer;

    LinkModel() {
        super(8);
    }

    public LinkModel(String label, String url, String title, String subtitle, String imageUrl, String caption, String footer) {
        super(8);
        this.label = label;
        this.url = url;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.caption = caption;
        this.footer = footer;
    }
}
