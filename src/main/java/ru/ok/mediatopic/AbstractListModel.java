/*
 * Holds a typed list model whose entities are filled in later. collectLinkKeys first hands the
 * caller every key in refKeys and keys. collectFields then takes a map of fetched values and fills
 * the resolved references and the loaded entries, using the type the subclass returns from
 * entryClass.
 */
package ru.ok.mediatopic;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.ok.model.entity.LinkProvider;
import ru.ok.model.entity.MapUtils;
import ru.ok.model.entity.Referenceable;

/**
 * Base class for item lists
 */
public abstract class AbstractListModel<T extends Referenceable> extends BaseModel implements LinkProvider {

    /**
     * Filled in place by collectFields and final, so getLoaded always returns this same list.
     */
    private final List<T> loaded = new ArrayList<>();

    List<String> keys;
    List<String> refKeys;
    boolean multi;

    private List<Referenceable> resolved;

    protected AbstractListModel(int type) {
        super(type);
    }

    protected AbstractListModel(int type, List<String> keys, List<String> refKeys, boolean multi) {
        super(type);
        this.keys = keys;
        this.refKeys = refKeys;
        this.multi = multi;
    }

    @Override
    public void collectLinkKeys(List<String> keys) {
        MapUtils.collectNonEmpty(refKeys, keys);
        // this.keys is needed here because the parameter of the same name shadows the field.
        MapUtils.collectNonEmpty(this.keys, keys);
    }

    @Override
    public void collectFields(Map<String, Object> fields) {
        // resolved is replaced by the returned list, while loaded is passed in and keeps its
        // identity.
        resolved = MapUtils.getTypedValues(refKeys, resolved, fields, Referenceable.class, this);
        MapUtils.getTypedValues(keys, loaded, fields, entryClass(), this);
    }

    protected abstract Class<T> entryClass();

    public List<Referenceable> getRefs() {
        return resolved;
    }

    public List<T> getLoaded() {
        return loaded;
    }

    public boolean isMulti() {
        return multi;
    }

    public boolean isSupported() {
        return true;
    }

}
