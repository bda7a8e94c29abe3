/*
 * Mutable footer slot that MessageRenderer shares with its body renderers and then hands to
 * StreamItemRenderer, which adds a footer only when a body is set.
 */
package ru.ok.render.stream;

import ru.ok.core.model.FooterInfo;

public class StreamEntry {

    private FooterInfo body;
    private Object data;
    private String tag;
    private boolean highlighted;
    private boolean hidden;

    public void setContent(FooterInfo body, Object data) {
        this.body = body;
        this.data = data;
    }

    public void setContentWithTag(FooterInfo body, Object data, String tag) {
        setContent(body, data);
        this.tag = tag;
    }

    public void setHighlighted(boolean value) {
        this.highlighted = value;
    }

    public boolean isHighlighted() {
        return this.highlighted;
    }

    public FooterInfo getBody() {
        return body;
    }

    public Object getData() {
        return data;
    }

    /**
     * No method here sets hidden, so this returns false.
     */
    public boolean isHidden() {
        return hidden;
    }
}
