package org.apache.commons.cli;

/**
 * The class <code>ParseException</code> signals that an exception
 * has occurred during the parsing of the command line arguments.
 */
public class ParseException extends Exception
{
    /**
     * Constructs a new <code>ParseException</code> with the specified
     * detail message.
     *
     * @param message the detail message
     */
    public ParseException(String message)
    {
        // Only a message is kept; no cause is attached.
        super(message);
    }
}
