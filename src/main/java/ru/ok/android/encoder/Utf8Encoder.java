/*
 * Encodes UTF-16 chars into UTF-8 bytes in resumable chunks, keeping a dangling high surrogate
 * between calls so a pair split across two encode calls is still joined. Each encode call stops
 * when input runs out or fewer than four bytes of room remain, and returns the new byte offset and
 * next char index packed into one long. Unpaired surrogates go through the inherited
 * writeReplacement, and finish emits one for a high surrogate left at the end.
 */
package ru.ok.android.encoder;

import java.nio.charset.CharacterCodingException;

public final class Utf8Encoder extends ByteEncoder {
    /**
     * Pending high surrogate carried between calls; 0 means none is waiting.
     */
    private char highSurrogate;

    public Utf8Encoder() {
        super();
        this.highSurrogate = 0;
    }

    public long encode(char[] chars, int offset, int count, byte[] buf, int bufOffset, int bufCount) throws CharacterCodingException {
        char pendingHigh = this.highSurrogate;
        int end = offset + count;
        // Reserves four bytes, the most one iteration can write (a replacement plus three bytes,
        // or one four-byte sequence); with bufOffset 0 and bufCount 128 the loop runs while
        // bufOffset is at most 124.
        int bufLimit = bufOffset + bufCount - this.maxBytesPerChar();

        while (offset < end && bufOffset <= bufLimit) {
            int next = offset + 1;
            char c = chars[offset];
            if (c >= '\ud800' && c <= '\udbff') {
                // a high surrogate without its low half is replaced
                if (pendingHigh != 0) {
                    bufOffset = this.writeReplacement(buf, bufOffset);
                }

                pendingHigh = c;
                offset = next;
                continue;
            }

            int codePoint;
            int pos;
            if (c >= '\udc00' && c <= '\udfff') {
                if (pendingHigh == 0) {
                    bufOffset = this.writeReplacement(buf, bufOffset);
                    offset = next;
                    continue;
                }

                // Example: D83D DE00 gives (0x3D << 10 | 0x200) + 0x10000 = 0x1F600.
                codePoint = ((pendingHigh & 1023) << 10 | c & 1023) + 65536;
                pendingHigh = 0;
                pos = bufOffset;
            } else {
                if (pendingHigh != 0) {
                    pos = this.writeReplacement(buf, bufOffset);
                    pendingHigh = 0;
                } else {
                    pos = bufOffset;
                }

                codePoint = c;
            }

            if (codePoint <= 127) {
                bufOffset = pos + 1;
                // Casting c is the same as casting codePoint here, since a joined pair is always
                // at least 0x10000.
                buf[pos] = ((byte) c);
            } else if (codePoint <= 2047) {
                // Two-byte form, e.g. 0xE9 becomes 0xC3 0xA9.
                buf[pos] = ((byte) (192 | codePoint >> 6));
                ++pos;
                buf[pos] = ((byte) (128 | codePoint & 63));
                ++pos;
                bufOffset = pos;
            } else if (codePoint <= '\uFFFF') {
                buf[pos++] = ((byte) (224 | codePoint >> 12));
                buf[pos++] = ((byte) (128 | codePoint >> 6 & 63));
                buf[pos++] = ((byte) (128 | codePoint & 63));
                bufOffset = pos;
            } else {
                // Four-byte form, e.g. 0x1F600 becomes F0 9F 98 80.
                buf[pos++] = ((byte) (240 | codePoint >> 18));
                buf[pos++] = ((byte) (128 | codePoint >> 12 & 63));
                buf[pos++] = ((byte) (128 | codePoint >> 6 & 63));
                buf[pos++] = ((byte) (128 | codePoint & 63));
                bufOffset = pos;
            }

            offset = next;
        }

        this.highSurrogate = pendingHigh;
        // Low 32 bits hold the byte offset, high 32 bits the next char index.
        return (bufOffset | (((long) offset)) << 32);
    }

    @Override  // ru.ok.android.encoder.ByteEncoder
    public int finish(byte[] buf, int offset, int count) throws CharacterCodingException {
        // A high surrogate still pending at the end is replaced; the caller must leave at least
        // one byte of room at offset.
        if (this.highSurrogate != 0) {
            offset = this.writeReplacement(buf, offset);
            this.highSurrogate = 0;
        }

        return offset;
    }

    @Override  // ru.ok.android.encoder.ByteEncoder
    public int maxBytesPerChar() {
        return 4;
    }
}
