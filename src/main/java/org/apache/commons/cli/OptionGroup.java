package org.apache.commons.cli;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Options of which at most one may be given; a required group needs one of them.
 */
public class OptionGroup implements Serializable
{
    private final Map<String, Option> optionMap = new LinkedHashMap<String, Option>();
    private String selected;
    private boolean required;

    public OptionGroup addOption(Option option)
    {
        optionMap.put(option.getKey(), option);
        return this;
    }

    public Collection<Option> getOptions()
    {
        return new ArrayList<Option>(optionMap.values());
    }

    /**
     * Selects the option; selecting another one of the group throws AlreadySelectedException.
     */
    public void setSelected(Option option) throws AlreadySelectedException
    {
        if (selected == null || selected.equals(option.getKey())) {
            selected = option.getKey();
        } else {
            throw new AlreadySelectedException(this, option);
        }
    }

    public String getSelected()
    {
        return selected;
    }

    public void setRequired(boolean required)
    {
        this.required = required;
    }

    public boolean isRequired()
    {
        return required;
    }

    @Override
    public String toString()
    {
        return "[" + optionMap.keySet() + (required ? " required" : "") + "]";
    }
}
