/*
 * Parse error listing the required items that were missing; the message is built once at
 * construction from each element's toString.
 */
package org.apache.commons.cli;

import java.util.Iterator;
import java.util.List;

/**
 * Required options (keys) or required groups were not given.
 */
public class MissingOptionException extends ParseException
{
    private final List missingOptions;

    public MissingOptionException(List missingOptions)
    {
        super(createMessage(missingOptions));
        this.missingOptions = missingOptions;
    }

    public List getMissingOptions()
    {
        return missingOptions;
    }

    private static String createMessage(List missingOptions)
    {
        StringBuilder buf = new StringBuilder("Missing required option");
        // Plural unless there is exactly one: ["a", "b"] gives "Missing required options: a, b",
        // and an empty list also gets the plural with nothing after the colon.
        buf.append(missingOptions.size() == 1 ? "" : "s").append(": ");
        for (Iterator it = missingOptions.iterator(); it.hasNext();) {
            buf.append(it.next());
            if (it.hasNext()) {
                buf.append(", ");
            }
        }
        return buf.toString();
    }
}
