package ru.ok.view.emoji.legacy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Square cell of the emoji grids: its height always equals its measured width.
 */
public class SmileImageView extends ImageView {

    public SmileImageView(Context context) {
        super(context);
    }

    public SmileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
