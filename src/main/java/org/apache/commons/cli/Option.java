package org.apache.commons.cli;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One command line option: a short name (the key) and/or a long name, whether it is required,
 * and how many values it takes (none, a fixed number, any number, optionally none).
 */
public class Option implements Cloneable, Serializable
{
    /** The option takes no value. */
    public static final int UNINITIALIZED = -1;
    /** The option takes any number of values. */
    public static final int UNLIMITED_VALUES = -2;

    private final String opt;
    private String longOpt;
    private final String description;
    private boolean required;
    private boolean optionalArg;
    private int numberOfArgs = UNINITIALIZED;
    private ArrayList<String> values = new ArrayList<String>();

    public Option(String opt, String description)
    {
        this(opt, null, false, description);
    }

    public Option(String opt, boolean hasArg, String description)
    {
        this(opt, null, hasArg, description);
    }

    public Option(String opt, String longOpt, boolean hasArg, String description)
    {
        if (opt == null && longOpt == null) {
            throw new IllegalArgumentException("An option needs a short or a long name");
        }
        this.opt = opt;
        this.longOpt = longOpt;
        this.description = description;
        if (hasArg) {
            this.numberOfArgs = 1;
        }
    }

    /**
     * The short name, or the long name when there is no short one.
     */
    String getKey()
    {
        return opt == null ? longOpt : opt;
    }

    public String getOpt()
    {
        return opt;
    }

    public String getLongOpt()
    {
        return longOpt;
    }

    public void setLongOpt(String longOpt)
    {
        this.longOpt = longOpt;
    }

    public boolean hasLongOpt()
    {
        return longOpt != null;
    }

    public String getDescription()
    {
        return description;
    }

    public boolean isRequired()
    {
        return required;
    }

    public void setRequired(boolean required)
    {
        this.required = required;
    }

    public boolean hasOptionalArg()
    {
        return optionalArg;
    }

    public void setOptionalArg(boolean optionalArg)
    {
        this.optionalArg = optionalArg;
    }

    /**
     * The number of values taken: UNINITIALIZED for none, UNLIMITED_VALUES for any.
     */
    public void setArgs(int num)
    {
        this.numberOfArgs = num;
    }

    public int getArgs()
    {
        return numberOfArgs;
    }

    public boolean hasArg()
    {
        return numberOfArgs > 0 || numberOfArgs == UNLIMITED_VALUES;
    }

    public boolean hasArgs()
    {
        return numberOfArgs > 1 || numberOfArgs == UNLIMITED_VALUES;
    }

    /**
     * Adds a value; throws RuntimeException when the option takes no (more) values.
     */
    void addValueForProcessing(String value)
    {
        if (numberOfArgs == UNINITIALIZED && !optionalArg) {
            throw new RuntimeException("NO_ARGS_ALLOWED");
        }
        boolean room = numberOfArgs == UNLIMITED_VALUES
                || (numberOfArgs == UNINITIALIZED ? values.isEmpty() : values.size() < numberOfArgs);
        if (!room) {
            throw new RuntimeException("Cannot add value, list full.");
        }
        values.add(value);
    }

    /**
     * The values given, or null when there are none.
     */
    public String[] getValues()
    {
        return values.isEmpty() ? null : values.toArray(new String[values.size()]);
    }

    public String getValue()
    {
        return values.isEmpty() ? null : values.get(0);
    }

    public List<String> getValuesList()
    {
        return new ArrayList<String>(values);
    }

    void clearValues()
    {
        values.clear();
    }

    /**
     * A copy with its own list of values.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Object clone()
    {
        try {
            Option option = (Option) super.clone();
            option.values = (ArrayList<String>) values.clone();
            return option;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException("A CloneNotSupportedException was thrown: " + e.getMessage());
        }
    }

    @Override
    public String toString()
    {
        return "[ option: " + opt + (longOpt != null ? " " + longOpt : "") + (hasArg() ? " [ARG...]" : "")
                + " :: " + description + " ]";
    }
}
