package org.apache.commons.cli;

/**
 * An argument looked like an option but names none of the Options.
 */
public class UnrecognizedOptionException extends ParseException
{
    private final String option;

    public UnrecognizedOptionException(String message, String option)
    {
        super(message);
        this.option = option;
    }

    public String getOption()
    {
        return option;
    }
}
