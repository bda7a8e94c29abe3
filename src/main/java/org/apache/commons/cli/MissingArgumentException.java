package org.apache.commons.cli;

/**
 * An option that needs a value was given without one.
 */
public class MissingArgumentException extends ParseException
{
    private final Option option;

    public MissingArgumentException(Option option)
    {
        super("Missing argument for option: " + option.getKey());
        this.option = option;
    }

    public Option getOption()
    {
        return option;
    }
}
