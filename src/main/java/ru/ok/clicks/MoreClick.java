/*
 * Wraps another click in a "more" click; getCount returns the more click id, never the wrapped
 * click's id.
 */
package ru.ok.clicks;

import ru.ok.render.CountProvider;

public class MoreClick implements CountProvider {
    public final CountProvider wrappedClick;

    public MoreClick(CountProvider wrappedClick) {
        this.wrappedClick = wrappedClick;
    }

    @Override
    public int getCount() {
        return R.id.click_type_more;
    }
}
