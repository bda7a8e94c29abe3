package org.apache.commons.cli;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The result of parsing: the options given, with their values, and the plain arguments left.
 */
public class CommandLine implements Serializable
{
    private final List<String> args = new ArrayList<String>();
    private final List<Option> options = new ArrayList<Option>();

    CommandLine()
    {
    }

    void addArg(String arg)
    {
        args.add(arg);
    }

    void addOption(Option option)
    {
        options.add(option);
    }

    private Option resolveOption(String opt)
    {
        String name = Util.stripLeadingHyphens(opt);
        for (Option option : options) {
            if (name.equals(option.getOpt()) || name.equals(option.getLongOpt())) {
                return option;
            }
        }
        return null;
    }

    /**
     * Whether the option (short or long name, hyphens allowed) was given.
     */
    public boolean hasOption(String opt)
    {
        return resolveOption(opt) != null;
    }

    public String getOptionValue(String opt)
    {
        String[] values = getOptionValues(opt);
        return values == null ? null : values[0];
    }

    public String getOptionValue(String opt, String defaultValue)
    {
        String value = getOptionValue(opt);
        return value != null ? value : defaultValue;
    }

    /**
     * All values of the option, from every time it was given; null when it has none.
     */
    public String[] getOptionValues(String opt)
    {
        String name = Util.stripLeadingHyphens(opt);
        List<String> values = new ArrayList<String>();
        for (Option option : options) {
            if (name.equals(option.getOpt()) || name.equals(option.getLongOpt())) {
                values.addAll(option.getValuesList());
            }
        }
        return values.isEmpty() ? null : values.toArray(new String[values.size()]);
    }

    public String[] getArgs()
    {
        return args.toArray(new String[args.size()]);
    }

    public List<String> getArgList()
    {
        return args;
    }

    public Option[] getOptions()
    {
        return options.toArray(new Option[options.size()]);
    }
}
