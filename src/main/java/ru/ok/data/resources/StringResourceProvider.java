/*
 * Supplies formatted Android string resources to domain code through UserContextHelper.
 */
package ru.ok.data.resources;

import android.content.res.Resources;

import ru.ok.domain.resources.ResourceNotFoundException;
import ru.ok.domain.context.UserContextHelper;

public class StringResourceProvider implements UserContextHelper {

    private final Resources resources;

    public StringResourceProvider(Resources resources) {
        this.resources = resources;
    }

    @Override
    public String getString(int resId, Object... formatArgs) {
        try {
            return resources.getString(resId, formatArgs);
        } catch (Resources.NotFoundException e) {
            // A missing resource id is rethrown as the domain ResourceNotFoundException, with the
            // platform exception kept as its cause.
            throw new ResourceNotFoundException(e);
        }
    }
}
