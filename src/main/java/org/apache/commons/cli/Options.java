package org.apache.commons.cli;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Options represents a collection of {@link Option} objects, which
 * describe the possible options for a command-line.</p>
 */
public class Options implements Serializable
{
    /**
     * Every added option is stored here under its key, so this map is the full set; longOpts holds
     * only options that have a long name.
     */
    private Map shortOpts = new HashMap();
    private Map longOpts = new HashMap();
    private List requiredOpts = new ArrayList();
    private Map optionGroups = new HashMap();

    /**
     * Returns the Options for use by the parser.
     * 
     * @return the List of Options
     */
    List getOptionList()
    {
        // A new list is built, so callers can change it without touching the stored options.
        return new ArrayList(shortOpts.values());
    }

    /**
     * Retrieve the <code>Option</code> matching the long or short name specified.
     *
     * <p>The leading hyphens in the name are ignored.</p>
     *
     * @param opt short or long name of the <code>Option</code>
     */
    public Option getOption(String opt)
    {
    	String stripped = Util.stripLeadingHyphens(opt);
        // If a name is both a short key and a long name, the short option wins.
        return shortOpts.containsKey(stripped) ? (Option) shortOpts.get(stripped) : (Option) longOpts.get(stripped);
    }

    /**
     * Adds an <code>Option</code> instance.
     *
     * @param opt the new <code>Option</code>
     * @return this Options instance so that methods can be chained together at the client's discretion
     */
    public Options addOption(Option opt)
    {
        String key = opt.getKey();
        // add it to the long option list
        if (opt.hasLongOpt()) {
            longOpts.put(opt.getLongOpt(), opt);
        }
        // if the option is required add it to the required list
        if (opt.isRequired()) {
            // Removing before adding keeps each key in the list at most once, e.g. adding "a"
            // twice leaves one "a", now at the end.
            if (requiredOpts.contains(key)) {
                requiredOpts.remove(requiredOpts.indexOf(key));
            }
            requiredOpts.add(key);
        }
        // Adding a second option with the same key replaces the first one.
        shortOpts.put(key, opt);
        return this;
    }

    /**
     * Returns the required options.
     *
     * @return a List of required options short names
     */
    public List getRequiredOptions()
    {
        // Returns the live list; Parser copies it in init before removing entries.
        return requiredOpts;
    }

    /**
     * Returns the specified Option Group.
     *
     * @param opt the option that specified the option group.
     * @return the OptionGroup that may contain the option specified
     * or null.
     */
    public OptionGroup getOptionGroup(Option opt)
    {
        return (OptionGroup) optionGroups.get(opt.getKey());
    }

    /**
     * Returns whether the named {@link Option} is a member of this
     * {@link Options}.
     *
     * @param opt  short or long name of the <code>Option</code>
     * @return true if the named <code>Option</code> is a member of this
     * <code>Options</code>
     */
    public boolean hasOption(String opt)
    {
    	String stripped = Util.stripLeadingHyphens(opt);
        // Leading hyphens are stripped first, so "-a", "--a" and "a" all match the same option.
        return shortOpts.containsKey(stripped) || longOpts.containsKey(stripped);
    }

    /**
     * Dump state, suitable for debugging.
     *
     * @return Stringified form of this object
     */
    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("[ Options: [ short ").append(shortOpts.toString()).append(" ] [ long ").append(longOpts).append(" ]");
        return buf.toString();
    }
}
