package org.apache.commons.cli;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;

/**
 * The class <code>Parser</code> provides the template algorithm for parsing.
 * <p>
 * To implement a <code>Parser</code> just extend this class and implement
 * the <code>flatten(Options, String[], boolean) : String[]</code> method. This method
 * is used to convert the arguments to a known state for processing.
 * <p>
 * This class handles '-' and '&#045;&#045;' arguments. Arguments that are
 * not options are added to the <code>cmd</code> instance using
 * {@link CommandLine#addArg(String) addArg(String)}.
 */
public abstract class Parser implements CommandLineParser
{
    /** the current CommandLine */
    protected CommandLine cmd;

    /** the Options to parse */
    private Options options;

    /** the list of required options */
    private List requiredOptions;

    /**
     * <p>Parse the arguments according to the specified options.</p>
     *
     * @param options the specified Options
     * @param arguments the command line arguments
     * @param properties command line option name-value pairs
     * @param stopAtNonOption if <tt>true</tt> an unrecognised argument stops
     * the parsing and the remaining arguments are added to the 
     * {@link CommandLine}s args list. If <tt>false</tt> an unrecognised
     * argument triggers a ParseException.
     * 
     * @return the resulting <code>CommandLine</code> object
     *
     * @throws ParseException if there are any problems encountered
     * while parsing the command line tokens.
     */
    public CommandLine parse(Options options, String[] arguments, Properties properties, boolean stopAtNonOption)
    {
        // clear out the data in options in case it's been used before
        for (Option option : (List<Option>) options.getOptionList()) {
            // The Option objects in options are shared between parses, and handleProperties writes
            // values into them, so old values are cleared first.
            option.clearValues();
        }
        
        // initialise members
        init(options);

        cmd = new CommandLine();
        // A null argument array is treated as an empty command line.
        String[] args = (arguments == null) ? new String[0] : arguments;

        boolean eatTheRest = false;

        // Arrays.asList gives a fixed-size list; processArgs may step the iterator back but
        // nothing is added or removed.
        List tokenList = Arrays.asList(flatten(getOptions(), args, stopAtNonOption));
        for (ListIterator iterator = tokenList.listIterator(); iterator.hasNext();) {
            String t = (String)iterator.next();

            //
            // handle the end of command line marker
            //
            if ("--".equals(t)) {
                // The "--" token itself is not added to the arguments; every token after it is.
                eatTheRest = true;
            }

            //
            // single hypen - special option
            //
            else if ("-".equals(t)) {
                // With stopAtNonOption a lone "-" ends option parsing and is dropped; otherwise it
                // is kept as a plain argument.
                if (stopAtNonOption) {
                    eatTheRest = true;
                } else {
                    cmd.addArg(t);
                }
            }

            //
            // starts with a hypen - an option of sorts
            //
            else if (t.startsWith("-")) {
                // With stopAtNonOption an unknown option is kept as an argument and ends parsing;
                // otherwise handleOption throws UnrecognizedOptionException for it.
                if (stopAtNonOption && !getOptions().hasOption(t)) {
                    eatTheRest = true;
                    cmd.addArg(t);
                } else {
                    handleOption(t, iterator);
                }
            }

            //
            // not an option so add it to the argument list
            //
            else {
                cmd.addArg(t);
                // The first plain argument ends option parsing only when stopAtNonOption is set.
                if (stopAtNonOption) {
                    eatTheRest = true;
                }
            }

            // eat the remaining tokens
            if (eatTheRest) {
                while (iterator.hasNext()) {
                    String str = (String)iterator.next();

                    // ensure only one double-dash is added
                    if (!"--".equals(str)) {
                        cmd.addArg(str);
                    }
                }
                // The iterator is exhausted at this point, so the loop is left.
                break;
            }
        }

        // This runs after the tokens, so property values only fill in options not already given on
        // the command line.
        handleProperties(properties);
        // Runs last, after every token has removed its own entry from the working required list.
        checkRequiredOptions();

        return cmd;
    }

    /**
     * Parse the arguments according to the specified options.
     *
     * @param options the specified Options
     * @param arguments the command line arguments
     * @param stopAtNonOption if <tt>true</tt> an unrecognised argument stops
     * the parsing and the remaining arguments are added to the 
     * {@link CommandLine}s args list. If <tt>false</tt> an unrecognised
     * argument triggers a ParseException.
     *
     * @return the resulting <code>CommandLine</code> object
     *
     * @throws ParseException if there are any problems encountered
     * while parsing the command line tokens.
     */
    @Override
    public CommandLine parse(Options options, String[] arguments, boolean stopAtNonOption)
    {
        // Passing null properties means handleProperties does nothing.
        return parse(options, arguments, null, stopAtNonOption);
    }
    
    /**
     * Returns the Options instance currently being used by the parser.
     *
     * @return the Options instance currently being used by the parser.
     */
    protected Options getOptions()
    {
        return options;
    }
    
    /**
     * <p>Throws a {@link MissingOptionException} if any of the
     * required options are not present.</p>
     * 
     * <p>The exception is thrown with the list of required options
     * that have not been processed, if that list is not empty.</p>
     * 
     * @throws MissingOptionException if any of the required Options
     * are not present.
     */
    protected void checkRequiredOptions()
    {
        // the checked exception is rethrown without being declared
        try {
            // if there are required options that have not been
            // processed
            if (getRequiredOptions().size() > 0) {
                // The list holds keys of required options and required groups that no token has
                // removed.
                throw new MissingOptionException(getRequiredOptions());
            }
        } catch (Throwable t) {
            // The checked exception propagates unchanged even though this method declares none.
            throw sneakyThrow(t);
        }
    }

    /**
     * <p>If an {@link Option} exists for <b>token</b> then add the 
     * {@link Option} to the current {@link CommandLine} and add
     * the arguments of the option.</p>
     * 
     * <p>If an {@link Option} does not exist an
     * {@link UnrecognizedOptionException} is thrown.</p>
     *
     * @param token the option token
     * @param iterator the iterator over the remaining tokens
     */
    protected void handleOption(String token, ListIterator iterator)
    {
        // the checked parse exceptions are rethrown without being declared
        try {
            if (!getOptions().hasOption(token)) {
                // The message and exception carry the token exactly as given, hyphens included.
                throw new UnrecognizedOptionException("Unrecognized option: " + token, token);
            }

            // get the option represented by arg
            final Option option = (Option) getOptions().getOption(token).clone();

            // Removal is by key, which matches what Options puts in its required list.
            if (option.isRequired()) {
                getRequiredOptions().remove(option.getKey());
            }

            if (getOptions().getOptionGroup(option) != null) {
                OptionGroup group = getOptions().getOptionGroup(option);
                if (group.isRequired()) {
                    // The required list can hold groups as well as keys, so the group is removed
                    // as an object.
                    getRequiredOptions().remove(group);
                }
                group.setSelected(option);
            }

            // Values go onto the clone, so the shared Option in options is not changed by this
            // parse.
            if (option.hasArg()) {
                processArgs(option, iterator);
            }

            // set option		
            cmd.addOption(option);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * <p>Adds to the command line the options named in the specified
     * properties that are not on it yet, using the property values
     * as their values.</p>
     *
     * @param properties the properties to check.
     */
    protected void handleProperties(Properties properties)
    {
        if (properties != null) {
            for (Enumeration e = properties.propertyNames(); e.hasMoreElements();) {
                String tmp = e.nextElement().toString();

                // An option already on the command line is not overridden by a property.
                boolean hasKey = cmd.hasOption(tmp);
                if (hasKey) {
                    // do nothing
                    continue;
                }

                Option opt = getOptions().getOption(tmp);
                if (opt == null) {
                    throw sneakyThrow(new UnrecognizedOptionException("Unrecognized option: " + tmp, tmp));
                }

                String val = (String)properties.getProperty(tmp);

                if (opt.hasArg()) {
                    // A property value is used only when the option has no values yet.
                    if (opt.getValues() == null || opt.getValues().length == 0) {
                        try {
                            opt.addValueForProcessing(val);
                        } catch (RuntimeException exp) {
                            // if there is no more room for values in this option
                            // then we don't need to do any more with this option
                        }
                    }
                } else {
                    // A flag option is added only for "yes", "true" or "1", in any case.
                    if ("yes".equalsIgnoreCase(val) || "true".equalsIgnoreCase(val) || "1".equalsIgnoreCase(val)) {
                        // do nothing
                    } else {
                        // Any other value skips only this property; the remaining properties
                        // are still applied.
                        continue;
                    }
                }

                // This adds the shared Option from options, not a clone.
                cmd.addOption(opt);
            }
        }
    }

    /**
     * <p>Process the argument values for the specified Option
     * <code>opt</code> using the values retrieved from the 
     * specified iterator <code>iterator</code>.</p>
     *  
     * @param opt The current Option
     * @param iterator  The iterator over the flattened command line
     * Options.
     * 
     * @throws MissingArgumentException if there are no more command line tokens to consider.
     */
    public void processArgs(Option opt, ListIterator iterator) throws MissingArgumentException
    {
        // Values are taken until the next known option, the end of the tokens, or the option
        // refusing a value.
        while (iterator.hasNext()) {
            String str = (String)iterator.next();

            // found an Option, not an argument
            if (getOptions().hasOption(str) && str.startsWith("-")) {
                // Stepping back lets the main loop handle this option token next.
                iterator.previous();
                break;
            }

            // found a value
            try {
                // Surrounding quotes are removed, so "\"x\"" is stored as x.
                opt.addValueForProcessing(Util.stripLeadingAndTrailingQuotes(str));
            } catch (RuntimeException exp) {
                // A refused value is given back to the main loop, which treats it as the next
                // token.
                iterator.previous();
                break;
            }
        }

        // No values at all is an error only when the argument is not optional.
        if (opt.getValues() == null && !opt.hasOptionalArg()) {
            throw new MissingArgumentException(opt);
        }
    }

    /**
     * <p>Called by the <code>parse()</code> methods to initialise any
     * member variables.</p>
     * 
     * @param opts the <code>Options</code> instance to parse.
     */
    protected void init(Options opts)
    {
        // The required list is copied, so removals during a parse leave the list in opts
        // unchanged.
        this.options = opts;

        // initialise the member variable
        this.requiredOptions = new ArrayList(opts.getRequiredOptions());
    }

    /**
     * <p>Flatten the command line arguments to a known state.</p>
     *
     * @return A String array of the flattened arguments and their values.
     */
    protected abstract String[] flatten(Options options, String[] arguments, boolean stopAtNonOption);

    /**
     * The working copy for the current parse; entries are removed as options are seen.
     */
    protected List getRequiredOptions()
    {
        return requiredOptions;
    }

    /**
     * T is inferred as RuntimeException at the call sites, so checked exceptions pass without a
     * throws clause; the return type lets callers write "throw sneakyThrow(t)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast is unchecked and erased at runtime, so the original Throwable is thrown as is.
        throw (T) thrown;
    }
}
