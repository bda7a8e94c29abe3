/*
 * Converts markup spans on feed message text into text-appearance spans chosen from styled
 * attributes. The constructor resolves five appearance resource ids once; applySpans then maps
 * each markup span to one of them and copies it onto a builder at a shifted position.
 */
package ru.ok.render.stream;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;

import ru.ok.model.markup.AppSpan;
import ru.ok.b.markup.EmptySpan;
import ru.ok.b.markup.MarkupSpan;
import ru.ok.b.markup.TagSpan;
import ru.ok.b.markup.UrlSpan;

public class MessageSpanFormatter {

    private final Context context;
    private final int messageAppearance;
    private final int actorAppearance;
    private final int targetAppearance;
    private final int targetGroupAppearance;
    private final int targetAppAppearance;

    public MessageSpanFormatter(Context context, AttributeSet set, int defStyleAttr) {
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(set, R.styleable.FeedMessageSpanFormatter, 0, defStyleAttr);
        this.messageAppearance = typedArray.getResourceId(R.styleable.FeedMessageSpanFormatter_messageTextAppearance, 0);
        // Fallbacks form a chain: actor and target default to the message appearance, which itself
        // defaults to 0, and group and app targets default to the target appearance.
        this.actorAppearance = typedArray.getResourceId(R.styleable.FeedMessageSpanFormatter_actorTextAppearance, this.messageAppearance);
        this.targetAppearance = typedArray.getResourceId(R.styleable.FeedMessageSpanFormatter_targetTextAppearance, this.messageAppearance);
        this.targetGroupAppearance = typedArray.getResourceId(R.styleable.FeedMessageSpanFormatter_targetGroupTextAppearance, this.targetAppearance);
        this.targetAppAppearance = typedArray.getResourceId(R.styleable.FeedMessageSpanFormatter_targetAppTextAppearance, this.targetAppearance);
        // The resolved ids are stored as ints, so they stay usable after the typed array is
        // returned to the pool.
        typedArray.recycle();
    }

    private TextAppearanceSpan createSpan(MarkupSpan span) {
        // The first matching subclass wins; unmapped span kinds return null and are skipped by
        // applySpans.
        return span instanceof EmptySpan ? new TextAppearanceSpan(this.context, this.actorAppearance) : span instanceof UrlSpan ? new TextAppearanceSpan(this.context, this.targetGroupAppearance) : span instanceof AppSpan ? new TextAppearanceSpan(this.context, this.targetAppAppearance) : span instanceof TagSpan ? new TextAppearanceSpan(this.context, this.targetAppearance) : null;
    }

    public int getMessageAppearance() {
        return this.messageAppearance;
    }

    public void applySpans(Spannable source, SpannableStringBuilder messageText, int spanOffset) {
        MarkupSpan[] spans = source.getSpans(0, source.length(), MarkupSpan.class);
        if (spans != null) {
            for (MarkupSpan span : spans) {
                TextAppearanceSpan textSpan = createSpan(span);
                if (textSpan != null) {
                    int start = source.getSpanStart(span);
                    int end = source.getSpanEnd(span);
                    // Spans no longer attached to source report -1 and are skipped. With
                    // spanOffset 10, a span over 3..7 lands at 13..17; messageText must be long
                    // enough or setSpan throws IndexOutOfBoundsException.
                    if (start != -1 && end != -1) {
                        messageText.setSpan(textSpan, start + spanOffset, end + spanOffset, source.getSpanFlags(span));
                    }
                }
            }
        }
    }
}
