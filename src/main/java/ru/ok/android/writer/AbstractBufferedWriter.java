/*
 * Base Writer that funnels every kind of character source into the single abstract write(char[],
 * int, int) that subclasses implement. Strings, builders, buffers, GetChars and other
 * CharSequences are copied in chunks no longer than one shared char buffer, each chunk passed on
 * before the next is copied, all under the Writer lock so concurrent callers neither interleave
 * chunks nor overwrite the shared buffer. A null CharSequence is written as the four chars "null".
 */
package ru.ok.android.writer;

import android.text.GetChars;

import java.io.IOException;
import java.io.Writer;
import java.nio.CharBuffer;

abstract class AbstractBufferedWriter extends Writer {
    private static final char[] NULL_CHARS;
    /**
     * Scratch array shared by all chunked copy methods; its length caps each chunk passed to
     * write(char[], int, int), and its contents are overwritten by the next chunk.
     */
    private final char[] buffer;

    static {
        NULL_CHARS = new char[]{'n', 'u', 'l', 'l'};
    }

    public AbstractBufferedWriter(int bufferSize) {
        super();
        // At least one char, since a zero-length buffer would make every chunk loop copy nothing
        // and never finish.
        this.buffer = new char[Math.max(bufferSize, 1)];
    }

    public final Writer append(char c) throws IOException {
        this.write(((int) c));
        return this;
    }

    public final Writer append(CharSequence seq) throws IOException {
        if (seq == null) {
            this.write(AbstractBufferedWriter.NULL_CHARS, 0, AbstractBufferedWriter.NULL_CHARS.length);
        } else {
            this.writeSequence(seq, 0, seq.length());
        }

        return this;
    }

    /**
     * end is exclusive; for a null sequence the whole "null" is written whatever the range.
     */
    public final Writer append(CharSequence seq, int offset, int end) throws IOException {
        if (seq == null) {
            this.write(AbstractBufferedWriter.NULL_CHARS, 0, AbstractBufferedWriter.NULL_CHARS.length);
        } else {
            this.writeSequence(seq, offset, end - offset);
        }

        return this;
    }

    /**
     * Slot 0 of the shared buffer is used under the lock; the lock is reentrant, so the nested
     * write can take it again.
     */
    public final void write(int c) throws IOException {
        synchronized (this.lock) {
            this.buffer[0] = ((char) c);
            this.write(this.buffer, 0, 1);
        }
    }

    public final void write(String str) throws IOException {
        this.write(str, 0, str.length());
    }

    /**
     * Example: with a 128-char buffer and count 300, chunks of 128, 128 and 44 are copied and
     * written.
     */
    public final void write(String str, int offset, int count) throws IOException {
        char[] buffer = this.buffer;
        int maxCount = buffer.length;
        synchronized (this.lock) {
            while (count > 0) {
                int localCount = maxCount > count ? count : maxCount;
                str.getChars(offset, offset + localCount, buffer, 0);
                this.write(buffer, 0, localCount);
                count -= localCount;
                offset += localCount;
            }
        }
    }

    public final void write(char[] chars) throws IOException {
        this.write(chars, 0, chars.length);
    }

    public final void writeChars(GetChars chars, int offset, int count) throws IOException {
        char[] buffer = this.buffer;
        int maxCount = buffer.length;
        synchronized (this.lock) {
            while (count > 0) {
                int localCount = maxCount > count ? count : maxCount;
                chars.getChars(offset, offset + localCount, buffer, 0);
                this.write(buffer, 0, localCount);
                count -= localCount;
                offset += localCount;
            }
        }
    }

    public final void writeSequence(CharSequence seq, int offset, int count) throws IOException {
        // Chooses a bulk-copy path by runtime type before falling back to charAt.
        if (seq instanceof String) {
            this.write(((String) seq), offset, count);
        } else if (seq instanceof StringBuilder) {
            this.writeStringBuilder(((StringBuilder) seq), offset, count);
        } else if (seq instanceof StringBuffer) {
            this.writeStringBuffer(((StringBuffer) seq), offset, count);
        } else if (seq instanceof GetChars) {
            this.writeChars(((GetChars) seq), offset, count);
        } else if ((seq instanceof CharBuffer) && (((CharBuffer) seq).hasArray())) {
            CharBuffer charBuffer = (CharBuffer) seq;
            // offset is relative to the CharBuffer's position, so arrayOffset and position are
            // added to reach the backing array, which is written directly with no copy.
            this.write(charBuffer.array(), charBuffer.arrayOffset() + charBuffer.position() + offset, count);
        } else {
            // Generic fallback for any other CharSequence, copying one char at a time through
            // charAt into each chunk.
            char[] buffer = this.buffer;
            int maxCount = buffer.length;
            synchronized (this.lock) {
                while (true) {
                    if (count <= 0) {
                        break;
                    }

                    int localCount = maxCount > count ? count : maxCount;
                    int next = offset;
                    int index;
                    for (index = 0; index < localCount; ++index) {
                        next = offset + 1;
                        buffer[index] = seq.charAt(offset);
                        offset = next;
                    }

                    this.write(buffer, 0, localCount);
                    count -= localCount;
                    offset = next;
                }
            }
        }
    }

    public final void writeStringBuffer(StringBuffer buf, int offset, int count) throws IOException {
        char[] buffer = this.buffer;
        int maxCount = buffer.length;
        synchronized (this.lock) {
            while (count > 0) {
                int localCount = maxCount > count ? count : maxCount;
                // Same chunk loop as the String path, reading through StringBuffer.getChars.
                buf.getChars(offset, offset + localCount, buffer, 0);
                this.write(buffer, 0, localCount);
                count -= localCount;
                offset += localCount;
            }
        }
    }

    public final void writeStringBuilder(StringBuilder buf, int offset, int count) throws IOException {
        char[] buffer = this.buffer;
        int maxCount = buffer.length;
        synchronized (this.lock) {
            while (count > 0) {
                int localCount = maxCount > count ? count : maxCount;
                // Same chunk loop as the String path, reading through StringBuilder.getChars.
                buf.getChars(offset, offset + localCount, buffer, 0);
                this.write(buffer, 0, localCount);
                count -= localCount;
                offset += localCount;
            }
        }
    }
}
