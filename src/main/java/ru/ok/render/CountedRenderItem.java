/*
 * Render item that also carries a CountProvider and a visibility flag; visible starts true, and
 * only subclasses can change it.
 */
package ru.ok.render;

public abstract class CountedRenderItem<TData> extends RenderItem<TData> {

    public final CountProvider countProvider;

    protected boolean visible = true;

    protected CountedRenderItem(int type, TData data, CountProvider countProvider) {
        super(type, data);
        this.countProvider = countProvider;
    }

    public boolean isVisible() {
        return visible;
    }
}
