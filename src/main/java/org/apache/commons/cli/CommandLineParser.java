package org.apache.commons.cli;

/**
 * Turns command line arguments into a CommandLine according to the given Options.
 */
public interface CommandLineParser
{
    /**
     * @param stopAtNonOption if true, the first argument that is not a known option ends option
     * parsing and it and the rest become plain arguments
     */
    CommandLine parse(Options options, String[] arguments, boolean stopAtNonOption) throws ParseException;
}
