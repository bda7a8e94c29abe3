/*
 * Lets each ViewPager page be transformed by a subclass's applyTransformation. When a PageFilter
 * is set, transformPage skips any page and position the filter rejects, and leaves that page
 * untouched.
 */
package ru.ok.widgets.pager.transform;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {
    private PageFilter filter;

    @Override
    public final void transformPage(View page, float position) {
        if (filter == null || filter.accept(page, position)) {
            applyTransformation(page, position);
        }
    }

    public abstract void applyTransformation(View page, float position);

    public interface PageFilter {
        boolean accept(View page, float position);
    }
}
