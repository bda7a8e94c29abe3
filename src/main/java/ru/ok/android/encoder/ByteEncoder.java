package ru.ok.android.encoder;

import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;

/**
 * Defaults to REPLACE with '?' for unencodable input.
 */
public abstract class ByteEncoder {
    private final CodingErrorAction action;
    private final byte replacement;

    public ByteEncoder() {
        this(CodingErrorAction.REPLACE, (byte) '?');
    }

    public ByteEncoder(CodingErrorAction action, byte replacement) {
        super();
        this.action = action;
        this.replacement = replacement;
    }

    /**
     * Encodes chars into the byte buffer. Returns the new byte offset in the low 32 bits
     * and the index of the next unread char in the high 32 bits.
     */
    public abstract long encode(char[] chars, int offset, int count, byte[] buf, int bufOffset, int bufCount) throws CharacterCodingException;

    /**
     * Stateless encoders have nothing pending, so by default no bytes are written and the offset
     * is returned unchanged.
     */
    public int finish(byte[] buf, int offset, int count) throws CharacterCodingException {
        return offset;
    }

    /**
     * Callers must leave at least this many free bytes for encode to progress.
     */
    public abstract int maxBytesPerChar();

    /**
     * REPLACE writes one byte. REPORT throws. Any other action drops the char and returns offset
     * unchanged.
     */
    protected final int writeReplacement(byte[] buf, int offset) throws CharacterCodingException {
        if (this.action == CodingErrorAction.REPLACE) {
            buf[offset] = this.replacement;
            offset++;
        } else if (this.action == CodingErrorAction.REPORT) {
            throw new CharacterCodingException();
        }

        return offset;
    }
}
