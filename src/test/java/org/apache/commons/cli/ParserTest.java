/*
 * Runs Parser.parse through a minimal subclass whose flatten passes the tokens on unchanged, so
 * every token reaches parse exactly as typed. options() builds the same three options for each
 * call, and failure() runs a parse and hands back whatever it throws. The first test checks that
 * values attach to their options in both short and long form and that leftover tokens become the
 * argument list. The second checks which exception each kind of bad input produces.
 */
package org.apache.commons.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** The command-line parser as a caller uses it: its own flatten, then parse. */
public class ParserTest {

    /** A caller's parser: flatten hands the tokens on as given. */
    private static final Parser PARSER = new Parser() {
        @Override
        protected String[] flatten(Options options, String[] arguments, boolean stopAtNonOption) {
            // No splitting or rewriting happens here, so forms such as --out are handled by parse
            // itself.
            return arguments;
        }
    };

    private static Options options() {
        // n must appear and takes a value; o takes a value and also answers to out; v is a plain
        // flag.
        Option name = new Option("n", true, "name");
        name.setRequired(true);
        return new Options()
                .addOption(new Option("v", "verbose"))
                .addOption(new Option("o", "out", true, "output file"))
                .addOption(name);
    }

    /**
     * Returns null when parse succeeds, so a test expecting a failure sees null rather than an
     * exception escaping.
     */
    private static Throwable failure(String... args) {
        try {
            PARSER.parse(options(), args, false);
        } catch (Throwable thrown) {
            return thrown;
        }
        return null;
    }

    @Test
    public void optionsTheirValuesAndThePlainArguments() {
        // file1 and file2 match no option and are not consumed as a value, so they end up in the
        // argument list in order.
        CommandLine line = PARSER.parse(options(),
                new String[] {"-v", "-o", "result.txt", "-n", "zeta", "file1", "file2"}, false);
        assertTrue(line.hasOption("v"));
        assertEquals("result.txt", line.getOptionValue("o"));
        assertEquals("zeta", line.getOptionValue("n"));
        assertEquals(Arrays.asList("file1", "file2"), line.getArgList());

        // The long name resolves to the same option as -o; v is absent because it was not given
        // this time.
        line = PARSER.parse(options(), new String[] {"--out", "x.bin", "-n", "a"}, false);
        assertEquals("x.bin", line.getOptionValue("o"));
        assertFalse(line.hasOption("v"));
    }

    @Test
    public void aMissingRequiredOptionAnUnknownOptionAndAMissingValueAreRefused() {
        // Only v is given, so the required n is reported as the single missing option.
        Throwable missing = failure("-v");
        assertTrue(missing instanceof MissingOptionException);
        assertEquals(Arrays.asList("n"), ((MissingOptionException) missing).getMissingOptions());
        // n is supplied here, so the failure can only come from the unrecognised -z.
        Throwable unknown = failure("-z", "-n", "a");
        assertTrue(unknown instanceof UnrecognizedOptionException);
        assertEquals("-z", ((UnrecognizedOptionException) unknown).getOption());
        // -n is the last token, so it has no value to take.
        assertTrue(failure("-v", "-n") instanceof MissingArgumentException);
    }
}
