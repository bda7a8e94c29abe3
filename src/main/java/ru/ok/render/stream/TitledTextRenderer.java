/*
 * Renders a list of cache entries as music-track rows, one MusicTrackItem per entry. Each title
 * holds "description - source" on the first line and the label on the second. Spacing is applied
 * to preceding items before the first row, and the last row receives an offset from resolveCount.
 */
package ru.ok.render.stream;

import android.text.SpannableStringBuilder;

import java.util.List;

import ru.ok.b.cache.CacheEntry;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.render.stream.items.MusicTrackItem;
import ru.ok.util.PluralUtils;

public class TitledTextRenderer<TData> extends SpacedStreamRenderer<TData, List<CacheEntry>> {

    public TitledTextRenderer(TData data, DisplayMetrics2 metrics) {
        super(data, metrics);
    }

    /**
     * Records the first line's length as duration and the label's range as position to
     * maxPosition. For example, "A", "B" and "L" give "A - B\nL" with duration 5, position 6 and
     * maxPosition 7. With no description or source, no newline is added and the label starts at 0.
     */
    private void fillTitleText(CacheEntry entry, MusicTrackItem item) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        final boolean hasDesc = !PluralUtils.isEmptyString(entry.description);
        final boolean hasSource = !PluralUtils.isEmptyString(entry.source);

        if (hasDesc) {
            text.append(entry.description);
            if (hasSource) {
                text.append(" - ");
            }
        }

        if (hasSource) {
            text.append(entry.source);
        }

        int pos = text.length();
        if (pos > 0) {
            item.progress = 0;
            item.duration = pos;
            text.append('\n');
            pos++;
        }

        if (!PluralUtils.isEmptyString(entry.label)) {
            text.append(entry.label);
            item.position = pos;
            item.maxPosition = text.length();
        }

        item.title = text;
    }

    @Override
    public int render(List<CacheEntry> data, int offset, List<ru.ok.render.RenderItem<TData>> items) {
        final int startOffset = offset;
        final int count = data.size();
        for (int i = 0; i < count; i++) {
            CacheEntry entry = data.get(i);
            MusicTrackItem<TData> item = new MusicTrackItem<TData>(this.data, entry);
            fillTitleText(entry, item);

            if (i == 0) {
                applySpacingToLastOfTypes(items);
                applySpacingToLast(items);
            }
            if (i == count - 1) {
                item.setOffset(resolveCount());
            }

            offset += addItem(items, item, offset);
        }

        return offset - startOffset;
    }
}
