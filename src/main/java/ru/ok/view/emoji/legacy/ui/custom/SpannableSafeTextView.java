/*
 * A TextView that catches IndexOutOfBoundsException thrown while measuring, and retries. When the
 * text is spanned, the retry copies it into a SpannableStringBuilder and pads spans with spaces
 * until a measure succeeds. It then removes each space again wherever measuring still succeeds
 * without it. If no padding helps, or the text is not spanned, the view is measured with the plain
 * string, which drops every span. Each attempt goes through setTextAndMeasure, which sets the
 * candidate text on the view before measuring it.
 */
package ru.ok.view.emoji.legacy.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView that recovers from an IndexOutOfBoundsException while measuring by padding spans
 * with spaces, falling back to measuring the plain text.
 */
@SuppressLint("WrongCall")
public class SpannableSafeTextView extends TextView {

    /**
     * Outcome of padding: whether some padded version measured, and which spans got a space before
     * their start or after their end; both lists are null when nothing fit.
     */
    private static class SpanFitResult {

        public final boolean fits;
        public final List<Object> leadingSpans;
        public final List<Object> trailingSpans;

        private SpanFitResult(boolean fits, List<Object> leadingSpans, List<Object> trailingSpans) {
            this.fits = fits;
            this.leadingSpans = leadingSpans;
            this.trailingSpans = trailingSpans;
        }

        public static SpanFitResult unfitted() {
            return new SpanFitResult(false, null, null);
        }

        public static SpanFitResult fitted(List<Object> leadingSpans, List<Object> trailingSpans) {
            return new SpanFitResult(true, leadingSpans, trailingSpans);
        }
    }

    private static final String TAG = SpannableSafeTextView.class.getSimpleName();

    public SpannableSafeTextView(Context context) {
        super(context);
    }

    public SpannableSafeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannableSafeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Copying into a builder lets spaces be inserted and removed without touching the CharSequence
     * the caller set.
     */
    private void measureCurrentText(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence currentText = getText();
        if (currentText instanceof Spanned) {
            measureSpannable(new SpannableStringBuilder((Spanned) currentText), widthMeasureSpec, heightMeasureSpec);
        } else {
            measurePlainText(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Undo pass over the padding that findFittingSpans kept. Each trailing space is deleted, and
     * put back only if measuring then throws; the same is then done with each leading space.
     */
    private void removeSpansUntilFit(int widthMeasureSpec, int heightMeasureSpec, SpannableStringBuilder text, SpanFitResult fitResult) {
        if (fitResult.trailingSpans != null) {
            for (Object span : fitResult.trailingSpans) {
                if (span != null) {
                    int end = text.getSpanEnd(span);
                    text.delete(end, end + 1);
                    try {
                        setTextAndMeasure(text, widthMeasureSpec, heightMeasureSpec);
                    } catch (IndexOutOfBoundsException e) {
                        text.insert(end, " ");
                    }
                }
            }
            // Holds only the outcome of the last leading span tried, so an earlier success
            // followed by a failure still counts as not fitted.
            boolean fitAchieved = false;
            for (Object span : fitResult.leadingSpans) {
                if (span != null) {
                    int start = text.getSpanStart(span);
                    text.delete(start - 1, start);
                    try {
                        setTextAndMeasure(text, widthMeasureSpec, heightMeasureSpec);
                        fitAchieved = true;
                    } catch (IndexOutOfBoundsException e) {
                        text.insert(start - 1, " ");
                        fitAchieved = false;
                    }
                }
            }
            // Also reached when no leading span was padded, since the flag starts false; the
            // current text is then set and measured once more.
            if (!fitAchieved) {
                setText(text);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    /**
     * Falls back to plain text only when no amount of padding measured without throwing.
     */
    private void measureSpannable(SpannableStringBuilder text, int widthMeasureSpec, int heightMeasureSpec) {
        long start = System.currentTimeMillis();
        SpanFitResult fitResult = findFittingSpans(text, widthMeasureSpec, heightMeasureSpec);
        if (!fitResult.fits) {
            measurePlainText(widthMeasureSpec, heightMeasureSpec);
        } else {
            removeSpansUntilFit(widthMeasureSpec, heightMeasureSpec, text, fitResult);
        }
    }

    private void setTextAndMeasure(CharSequence text, int widthMeasureSpec, int heightMeasureSpec) {
        setText(text);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Out-of-range cursors count as no character, so no space is added at the very start or end of
     * the text.
     */
    private boolean isNonSpaceAt(CharSequence text, int cursor) {
        return (text != null)
                && (cursor >= 0) && (cursor < text.length())
                && (text.charAt(cursor) != ' ');
    }

    /**
     * Spans are taken in getSpans order and padding accumulates: a span that still fails keeps its
     * spaces while the next one is padded too, and the first successful measure ends the search.
     * Example: for "ab:)cd" with one span over ":)" (2 to 4), 'b' at 1 is not a space, so a space
     * goes in at 2. The span end is then re-read, 'c' follows it, and a second space is inserted
     * there.
     */
    private SpanFitResult findFittingSpans(SpannableStringBuilder builder, int widthMeasureSpec, int heightMeasureSpec) {
        Object[] spans = builder.getSpans(0, builder.length(), Object.class);
        List<Object> leadingSpans = new ArrayList<Object>(spans.length);
        List<Object> trailingSpans = new ArrayList<Object>(spans.length);
        for (Object span : spans) {
            int start = builder.getSpanStart(span);
            if (isNonSpaceAt(builder, start - 1)) {
                builder.insert(start, " ");
                leadingSpans.add(span);
            }
            // Read after the leading insert, which may have shifted the span.
            int end = builder.getSpanEnd(span);
            if (isNonSpaceAt(builder, end)) {
                builder.insert(end, " ");
                trailingSpans.add(span);
            }
            // Measures the text padded so far; a failure moves on to the next span without undoing
            // this one's spaces.
            try {
                setTextAndMeasure(builder, widthMeasureSpec, heightMeasureSpec);
                return SpanFitResult.fitted(leadingSpans, trailingSpans);
            } catch (IndexOutOfBoundsException e) {
                continue;
            }
        }
        // Every span has been padded and measuring still failed.
        return SpanFitResult.unfitted();
    }

    private void measurePlainText(int widthMeasureSpec, int heightMeasureSpec) {
        // toString drops all spans, so styling and span-based images are lost in this fallback.
        String stringText = getText().toString();
        setTextAndMeasure(stringText, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only IndexOutOfBoundsException is caught; any other exception from measuring still
        // propagates.
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IndexOutOfBoundsException e) {
            measureCurrentText(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
