/*
 * Parse error for a second option from a mutually exclusive group; it keeps the group and the
 * rejected option, and its message names the rejected key and the key already selected.
 */
package org.apache.commons.cli;

/**
 * A second option of an OptionGroup was given.
 */
public class AlreadySelectedException extends ParseException
{
    private final OptionGroup group;
    private final Option option;

    public AlreadySelectedException(OptionGroup group, Option option)
    {
        super("The option '" + option.getKey() + "' was specified but an option from this group "
                + "has already been selected: '" + group.getSelected() + "'");
        this.group = group;
        this.option = option;
    }

    public OptionGroup getOptionGroup()
    {
        return group;
    }

    public Option getOption()
    {
        return option;
    }
}
