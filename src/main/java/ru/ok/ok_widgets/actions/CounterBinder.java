/*
 * Binds a count from like-style info into a text view plus an optional extra view whose activated
 * state mirrors liked, and pulses an icon when liked flips. bind hides both views for null info;
 * otherwise update formats the text, applies it and sets visibility. Subclasses change the wording
 * by overriding formatText, which must leave its result in text.
 */
package ru.ok.ok_widgets.actions;

import android.view.View;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Locale;

import ru.ok.b.likeinfo.BaseLikeInfo;
import ru.ok.drawable.PulseDrawable;
import ru.ok.util.ViewUtils;
import ru.ok.format.CountFormatter;

class CounterBinder<TInfo extends BaseLikeInfo> {

    /**
     * Shared by every binder; French integer formatting groups thousands with a space-like
     * separator.
     */
    public static final NumberFormat numberFormat = NumberFormat.getIntegerInstance(Locale.FRENCH);

    protected String text;

    private final TextView countView;
    /**
     * liked value from the previous bind, compared to decide whether a pulse is due.
     */
    private boolean lastActivated = false;

    private final PulseDrawable icon;
    final TextView extraView;
    private final String format;

    public CounterBinder(
            final TextView countView,
            final TextView extraView,
            final String format,
            final PulseDrawable icon) {
        this.countView = countView;
        this.extraView = extraView;
        this.format = format;
        this.icon = icon;
    }

    private void startAnimation() {
        if (icon != null) {
            icon.start();
        }
    }

    protected void formatText(TInfo info, TextView text, String pattern, NumberFormat nf) {
        this.text = String.format(
                pattern,
                CountFormatter.format(info.count)
        );
    }

    void bind(TInfo info, boolean animation) {
        if (info == null) {
            countView.setVisibility(View.GONE);
            ViewUtils.setVisibilitySafe(extraView, View.GONE);
        } else {
            update(info, animation);
        }
    }

    /**
     * extraView may be null, as the views counter passes none, so it is null-checked here.
     */
    protected void update(TInfo info, boolean animation) {
        if (extraView != null) {
            extraView.setActivated(info.liked);
        }
        formatText(info, countView, format, numberFormat);
        countView.setText(text);
        ViewUtils.setVisibleOrGone(countView, info.count > 0);
        ViewUtils.setVisibilitySafe(extraView, View.VISIBLE);

        // Example: bound with liked false, then rebound animated with liked true, so the icon
        // pulses; a non-animated bind still updates lastActivated.
        if (animation) {
            if (info.liked != lastActivated) {
                startAnimation();
            }
        }
        lastActivated = info.liked;
    }
}
