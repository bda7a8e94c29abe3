/*
 * A Fresco SimpleDraweeView that can paint the GIF marker over its image. The helper is always set
 * visible with its rim outside, so the gifMarkerVisible flag alone decides whether the marker is
 * drawn. That flag is kept across state saving through SavedState.
 */
package ru.ok.gif.mp4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.AbsSavedState;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class SimpleDraweeGifMarkerView extends SimpleDraweeView {

    private final GifMarkerHelper markerHelper = new GifMarkerHelper();
    private boolean gifMarkerVisible;

    public SimpleDraweeGifMarkerView(Context context) {
        super(context);
        initMarkerHelper();
    }

    public SimpleDraweeGifMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMarkerHelper();
    }

    public SimpleDraweeGifMarkerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initMarkerHelper();
    }

    public SimpleDraweeGifMarkerView(Context context, AttributeSet attrs, int defStyle, int defStyleAttr) {
        super(context, attrs, defStyle, defStyleAttr);
        initMarkerHelper();
    }

    public void setGifMarkerVisible(boolean gifMarkerVisible) {
        this.gifMarkerVisible = gifMarkerVisible;
        // Redraws at once, so the change shows without waiting for another invalidation.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gifMarkerVisible) {
            // Drawn after super.onDraw, so the marker sits over the image.
            markerHelper.draw(this, canvas);
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        // Only a SavedState is unwrapped. Any other state goes to the superclass unchanged, and
        // the marker flag falls back to false.
        super.onRestoreInstanceState(parcelable instanceof SavedState ? ((SavedState) parcelable).getSuperState() : parcelable);
        gifMarkerVisible = parcelable instanceof SavedState && ((SavedState) parcelable).gifMarkerVisible;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState(), gifMarkerVisible);
    }

    private void initMarkerHelper() {
        markerHelper.setVisible(true);
        markerHelper.setRimOutside(true);
    }

    public static class SavedState extends AbsSavedState {

        final boolean gifMarkerVisible;

        protected SavedState(Parcel in) {
            super(in);
            // Reads the one byte that writeToParcel wrote after the superclass's data, so the two
            // orders must match; nonzero means visible.
            gifMarkerVisible = in.readByte() != 0;
        }

        protected SavedState(Parcelable superState, boolean gifMarkerVisible) {
            super(superState);
            this.gifMarkerVisible = gifMarkerVisible;
        }

        @Override
        public void writeToParcel(Parcel destination, int flags) {
            super.writeToParcel(destination, flags);
            // Written after the superclass's data, in the same order that the Parcel constructor
            // reads it back.
            destination.writeByte(gifMarkerVisible ? (byte) 1 : (byte) 0);
        }

        /**
         * Parcelable needs this static CREATOR, which rebuilds each state through the Parcel
         * constructor.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
