/*
 * Writes a Java string as a quoted JSON string literal to either a Writer or an Appendable, with a
 * parallel set of methods for each target. Characters that isPlainChar accepts are copied in
 * unbroken runs. Every other character becomes a backslash followed by a fixed letter, the
 * character itself, or a u with HexCodec hex digits, as the escape switch chooses.
 */
package ru.ok.android.json.value;

import java.io.IOException;
import java.io.Writer;

import ru.ok.android.hex.HexCodec;

public final class JsonEscaper {
    /**
     * Mirrors appendEscape for a Writer, writing each output character as its int code.
     */
    private static void writeEscape(Writer out, int c) throws IOException {
        out.write(92);
        switch (c) {
            case 8:
                out.write(98);
                return;
            case 9:
                out.write(116);
                return;
            case 10:
                out.write(110);
                return;
            case 12:
                out.write(102);
                return;
            case 13:
                out.write(114);
                return;
            case 34:
            case 47:
            case 92:
                out.write(c);
                return;
            default:
                out.write(117);
                HexCodec.writeHexChars(out, c);
                return;
        }
    }

    public static void writeString(Writer out, String value) throws IOException {
        out.write(34);
        writeEscaped(out, value, 0, value.length());
        out.write(34);
    }

    private static void writeEscaped(Writer out, String str, int offset, int length) throws IOException {
        int start = offset;
        int end = offset + length;
        // start marks the first plain character not yet written; a run is flushed just before each
        // escape and once more at the end. For a, newline, b the output is a, then backslash n,
        // then b, in three writes.
        while (offset < end) {
            char value = str.charAt(offset);
            if (!isPlainChar(value)) {
                if (offset > start) {
                    out.write(str, start, offset - start);
                }
                writeEscape(out, value);
                start = offset + 1;
            }
            offset++;
        }
        if (end > start) {
            out.write(str, start, end - start);
        }
    }

    private static void appendEscape(Appendable out, int c) throws IOException {
        out.append('\\');
        switch (c) {
            case 8:
                out.append('b');
                return;
            case 9:
                out.append('t');
                return;
            case 10:
                out.append('n');
                return;
            case 12:
                out.append('f');
                return;
            case 13:
                out.append('r');
                return;
            case 34:
            case 47:
            case 92:
                out.append((char) c);
                return;
            default:
                out.append('u');
                HexCodec.appendHexChars(out, c);
                return;
        }
    }

    public static void appendString(Appendable out, String value) throws IOException {
        out.append('\"');
        appendEscaped(out, value, 0, value.length());
        out.append('\"');
    }

    /**
     * Unlike writeEscaped this takes an end index, because Appendable.append(CharSequence, start,
     * end) takes an end, whereas Writer.write(String, off, len) takes a length.
     */
    private static void appendEscaped(Appendable out, String str, int offset, int end) throws IOException {
        int start = offset;
        while (offset < end) {
            char value = str.charAt(offset);
            if (!isPlainChar(value)) {
                if (start < offset) {
                    out.append(str, start, offset);
                }
                appendEscape(out, value);
                start = offset + 1;
            }
            offset++;
        }
        if (start < end) {
            out.append(str, start, end);
        }
    }

    private static boolean isPlainChar(int c) {
        // Every code above 31 other than the two excluded ones counts as plain, including
        // non-ASCII characters, which are written unescaped.
        return (c == 92 || c == 34 || c <= 31) ? false : true;
    }
}
