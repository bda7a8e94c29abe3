package ru.ok.render.stream.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.ok.render.LayoutSpec;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.R;
import ru.ok.render.stream.items.TextItem;
import ru.ok.render.stream.model.ItemStyle;
import ru.ok.view.controller.ViewControllerHost;
import ru.ok.view.recycler.ItemViewHolder;

/**
 * Text of a feed item or media topic (layout stream_item_text, TextView text). A styled text (a
 * topic on a background) gets its colour, font size, gravity, background and inner padding from the
 * item's style; other texts keep the layout's look. A text with a "more" click expands on tap.
 */
public class TextViewHolder<TData, TController extends ViewControllerHost> extends ItemViewHolder<TData, TController> {
    private final TextView textView;
    private final int defaultColor;
    private final float defaultSize;
    private final int defaultGravity;

    protected TextViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.text);
        defaultColor = textView.getCurrentTextColor();
        defaultSize = textView.getTextSize();
        defaultGravity = textView.getGravity();
    }

    public static <TData, TController extends ViewControllerHost> TextViewHolder<TData, TController> create(LayoutInflater inflater, ViewGroup parent) {
        return new TextViewHolder<>(inflater.inflate(R.layout.stream_item_text, parent, false));
    }

    @Override
    public void bind(RenderItem<TData> item, TController controller, LayoutSpec layoutSpec) {
        super.bind(item, controller, layoutSpec);
        TextItem<TData> textItem = (TextItem<TData>) item;
        textView.setText(textItem.text);
        applyStyle(textItem.style);
    }

    /**
     * StreamBlockRenderer fills an ItemStyle as (text colour, font size, gravity, background, reply
     * style, font size, inner padding), so here leftMargin is the colour, topMargin the font size in
     * pixels, rightMargin the gravity and elevation the inner padding.
     */
    private void applyStyle(ItemStyle style) {
        if (style == null) {
            textView.setTextColor(defaultColor);
            textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, defaultSize);
            textView.setGravity(defaultGravity);
            itemView.setBackground(null);
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            return;
        }
        textView.setTextColor(style.leftMargin != null ? style.leftMargin : defaultColor);
        textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, style.topMargin != null ? style.topMargin : defaultSize);
        textView.setGravity(style.rightMargin != null ? style.rightMargin : Gravity.TOP | Gravity.START);
        itemView.setBackground(style.background);
        int inner = style.elevation != null ? style.elevation : 0;
        itemView.setPadding(paddingLeft + inner, paddingTop + inner, paddingRight + inner, paddingBottom + inner);
    }
}
