/*
 * Writer that turns chars into bytes through a ByteEncoder, UTF-8 by default, and sends them to an
 * OutputStream. Each chunk from the base class is encoded in repeated passes that fill the byte
 * buffer, write it out and resume at the char index the encoder reports.
 */
package ru.ok.android.writer;

import ru.ok.android.encoder.ByteEncoder;
import ru.ok.android.encoder.Utf8Encoder;

import java.io.IOException;
import java.io.OutputStream;

public final class EncodingWriter extends AbstractBufferedWriter {
    private final byte[] buffer2;
    private final ByteEncoder encoder;
    private final OutputStream out;

    public EncodingWriter(OutputStream stream) {
        this(stream, new Utf8Encoder(), 128);
    }

    public EncodingWriter(OutputStream stream, ByteEncoder me, int bufferSize) {
        super(bufferSize);
        this.out = stream;
        this.encoder = me;
        // At least maxBytesPerChar bytes so the encoder's limit leaves room for one char per pass;
        // a smaller buffer would encode nothing and loop forever.
        this.buffer2 = new byte[Math.max(bufferSize, me.maxBytesPerChar())];
    }

    public void close() throws IOException {
        synchronized (this.lock) {
            // Emits anything the encoder still holds, such as a replacement for a trailing high
            // surrogate, before closing the stream.
            int localCount = this.encoder.finish(this.buffer2, 0, this.buffer2.length);
            this.out.write(this.buffer2, 0, localCount);
            this.out.close();
        }
    }

    public void flush() throws IOException {
        synchronized (this.lock) {
            this.out.flush();
        }
    }

    public void write(char[] chars, int offset, int count) throws IOException {
        synchronized (this.lock) {
            // count now holds the end index rather than a length.
            count += offset;
            while (true) {
                if (offset >= count) {
                    break;
                }

                // low 32 bits: bytes written, high 32 bits: next char index
                long res = this.encoder.encode(chars, offset, count - offset, this.buffer2, 0, this.buffer2.length);
                this.out.write(this.buffer2, 0, ((int) res));
                // The high 32 bits give the next unread char index, where the next pass resumes.
                offset = ((int) (res >> 32 & -1));
            }
        }
    }
}
