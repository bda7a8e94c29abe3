/*
 * Converts between integers and hexadecimal digits: the writers emit each 4-bit group as an ASCII
 * digit, lowercase for streams, writers and appendables and uppercase only for single bytes, while
 * hexCharsToChar reads four digits of either case back into one char. Only the low 8 or 16 bits of
 * value are used.
 */
package ru.ok.android.hex;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

public final class HexCodec {
    /**
     * c0 is the most significant digit, so "00e9" yields 0x00E9; any non-hex char throws
     * IllegalArgumentException.
     */
    public static char hexCharsToChar(char c0, char c1, char c2, char c3) {
        return (char) ((char) ((char) ((char) HexCodec.hexDigitValue((int) c3) | (char) (HexCodec.hexDigitValue((int) c2) << 4)) | (char) (HexCodec.hexDigitValue((int) c1) << 8)) | (char) (HexCodec.hexDigitValue((int) c0) << 12));
    }

    /**
     * Maps 0 to 15 to ASCII, e.g. 9 to '9' and 10 to 'a'; callers mask to 4 bits first.
     */
    private static int lowerHexDigit(int digit) {
        if (digit > 9) {
            digit = digit + 97 - 10;
        } else {
            digit = digit + 48;
        }

        return digit;
    }

    public static void writeHexByte(OutputStream stream, int value) throws IOException {
        // High digit first, so 0xAB writes "ab"; masking makes a sign-extended byte such as -1
        // still give "ff".
        stream.write(HexCodec.lowerHexDigit(value >> 4 & 15));
        stream.write(HexCodec.lowerHexDigit(value & 15));
    }

    public static void writeHexBytes(OutputStream stream, byte[] bytes) throws IOException {
        HexCodec.writeHexBytes(stream, bytes, 0, bytes.length);
    }

    /**
     * Writes two digits for each of bytes[offset] through bytes[offset + count - 1].
     */
    public static void writeHexBytes(OutputStream stream, byte[] bytes, int offset, int count) throws IOException {
        int index;
        for (index = 0; index < count; ++index) {
            HexCodec.writeHexByte(stream, bytes[offset + index]);
        }
    }

    /**
     * Four digits, most significant first; bits above 16 are dropped, so 0x1F600 writes "f600".
     */
    public static void writeHexChars(Writer writer, int value) throws IOException {
        writer.write(HexCodec.lowerHexDigit(value >> 12 & 15));
        writer.write(HexCodec.lowerHexDigit(value >> 8 & 15));
        writer.write(HexCodec.lowerHexDigit(value >> 4 & 15));
        writer.write(HexCodec.lowerHexDigit(value & 15));
    }

    public static void appendHexChars(Appendable appendable, int value) throws IOException {
        appendable.append(((char) HexCodec.lowerHexDigit(value >> 12 & 15)));
        appendable.append(((char) HexCodec.lowerHexDigit(value >> 8 & 15)));
        appendable.append(((char) HexCodec.lowerHexDigit(value >> 4 & 15)));
        appendable.append(((char) HexCodec.lowerHexDigit(value & 15)));
    }

    private static int upperHexDigit(int digit) {
        if (digit > 9) {
            digit = digit + 65 - 10;
        } else {
            digit += 48;
        }

        return digit;
    }

    public static void writeUpperHexByte(OutputStream stream, int value) throws IOException {
        stream.write(HexCodec.upperHexDigit(value >> 4 & 15));
        stream.write(HexCodec.upperHexDigit(value & 15));
    }

    /**
     * Accepts 0-9, a-f and A-F; the error message shows the char's numeric code, e.g. 103 for 'g'.
     */
    private static int hexDigitValue(int ch) {
        if (ch >= 48 && ch <= 57) {
            ch -= 48;
        } else if (ch >= 97 && ch <= 102) {
            ch = ch - 97 + 10;
        } else {
            if (ch < 65 || ch > 70) {
                throw new IllegalArgumentException("Not a hex char \'" + ch + "\'");
            }

            ch = ch - 65 + 10;
        }

        return ch;
    }
}
