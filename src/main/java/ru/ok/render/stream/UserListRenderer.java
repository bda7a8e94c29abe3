/*
 * Renders a group of users as one author header item, optionally followed by a paired item. The
 * user list and the joined names are built once, on the first render, from the data list, or
 * supplied beforehand through setData; later renders reuse them. The header state carries the
 * users and the names, a flag set when any of the constructor's items is flagged, and a
 * relative-time caption when a date is given.
 */
package ru.ok.render.stream;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.ok.feed.stream.FeedItemsSource;
import ru.ok.b.markup.EmptySpan;
import ru.ok.b.user.UserIdentity;
import ru.ok.render.RenderItem;
import ru.ok.render.SingleItemRenderer;
import ru.ok.render.stream.items.KlassAuthorHeaderItem;
import ru.ok.render.stream.items.ReshareAuthorMarkItem;
import ru.ok.render.stream.model.StreamItemState;
import ru.ok.util.TimeFormatter;

public class UserListRenderer<TData> extends SingleItemRenderer<TData, List<?>> {
    private final Context context;
    private final FeedItemsSource provider;
    private final Collection<?> items;
    private final Object tag;
    private final long date;
    private final boolean showExtra;
    private final boolean compact;
    private MessageSpanFormatter decorator;
    private ArrayList<UserIdentity> users;
    private SpannableStringBuilder names;

    public UserListRenderer(Context context, FeedItemsSource provider, TData bundle, Collection<?> items, Object tag, long date, boolean showExtra, boolean compact) {
        super(bundle);
        this.context = context;
        this.provider = provider;
        this.items = items;
        this.tag = tag;
        this.date = date;
        this.showExtra = showExtra;
        this.compact = compact;
    }

    /**
     * Collects each UserIdentity from the list into users and joins their display names with ", ",
     * wrapping each name in its own EmptySpan; other elements are skipped. The flag i stays 1
     * until the first user, so the separator is written only before the second and later names. A
     * null list gives empty names.
     */
    private SpannableStringBuilder buildNames(List<?> list, List<UserIdentity> users) {
        SpannableStringBuilder names = new SpannableStringBuilder();

        // collect authors
        if (list != null) {
            int i = 1;
            for (Object item : list) {
                Object data = item;
                if (data instanceof UserIdentity) {
                    UserIdentity user = (UserIdentity) data;
                    users.add(user);

                    if (i == 0) {
                        names.append(", ");
                    } else {
                        i = 0;
                    }

                    int start = names.length();
                    names.append(user.getDisplayName());
                    names.setSpan(new EmptySpan(), start, names.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return names;
    }

    @Override
    public int render(List<?> data, int offset, List<ru.ok.render.RenderItem<TData>> items) {
        final int startOffset = offset;
        // Both must be set to skip rebuilding; if setData passed only one, the cache is rebuilt
        // from data and replaces both.
        if (names == null || users == null) {
            users = new ArrayList<UserIdentity>();
            names = buildNames(data, users);
        }

        StreamItemState state = new StreamItemState(users);
        state.setFlagged(StreamUtils.anyFlagged(this.items));

        state.text = names;

        // With no users nothing is added and the method returns 0.
        if (!users.isEmpty()) {
            state.setMedia(state.items);
            if (date != 0) {
                state.setCaption(TimeFormatter.formatRelative(context, date));
            }


            // compact picks the reshare mark layout; otherwise the full author header is used.
            final ContentStreamItem item = compact ? new ReshareAuthorMarkItem<TData>(this.data, state) :
                    new KlassAuthorHeaderItem<TData>(this.data, state);
            if (decorator != null) {
                item.setListener(decorator);
            }
            offset += addItem(items, item, offset);


            if (showExtra) {
                // The pair item is built from the first data element, which need not be a user;
                // ItemFactory may return null, in which case only the header is added.
                Object extra = data.size() > 0 ? data.get(0) : null;

                RenderItem<TData> pair = ItemFactory.createPairItem(this.data, tag, extra, item, provider);
                if (pair != null) {
                    offset += addItem(items, pair, offset);
                }
            }
        }

        return offset - startOffset;
    }

    public UserListRenderer<TData> setData(ArrayList<UserIdentity> users, SpannableStringBuilder names) {
        this.users = users;
        this.names = names;
        return this;
    }
}
