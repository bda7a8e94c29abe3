/*
 * Cacheable record with display fields, a sort order and two identifiers: getId returns the
 * default id, while getReference returns a reference built from the fixed type id and default id,
 * unless one was set through setResolvedId.
 */
package ru.ok.b.cache;

import ru.ok.model.entity.Referenceable;

public class CacheEntry implements Referenceable
{
    public String label;
    public String description;
    public String source;
    public int sortOrder = -1;

    String resolvedId;
    String defaultId = "no_id";

    @Override
    public String getReference()
    {
        // The reference is built only on first use and then kept, so later changes to defaultId
        // don't alter it unless resolvedId is reset.
        if (resolvedId == null) resolvedId = Referenceable.ReferenceFormat.format(getTypeId(), defaultId);
        return resolvedId;
    }

    public void setResolvedId(String value)
    {
        resolvedId = value;
    }

    @Override
    public String getId() { return defaultId; }

    public void setDefaultId(String value)
    {
        defaultId = value;
    }

    public String getDefaultId()
    {
        return defaultId;
    }

    @Override
    public int getTypeId()
    {
        return 10;
    }
}
