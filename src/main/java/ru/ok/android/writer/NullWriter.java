/*
 * Writer that discards all output; the private constructor leaves INSTANCE as the single shared
 * object, and every method does nothing, with the append methods returning this for chaining.
 */
package ru.ok.android.writer;

import java.io.Writer;

public final class NullWriter extends Writer {
    public static final NullWriter INSTANCE;

    static {
        INSTANCE = new NullWriter();
    }

    private NullWriter() {
        super();
    }

    public Writer append(CharSequence seq) {
        return this;
    }

    public Writer append(char c) {
        return this;
    }

    public Writer append(CharSequence seq, int start, int end) {
        return this;
    }

    public void close() {
    }

    public void flush() {
    }

    /**
     * Constant hash code and class-name toString, while equals stays Object identity, which suits
     * a single instance.
     */
    public int hashCode() {
        return 0;
    }

    @Override  // java.lang.Object
    public String toString() {
        return this.getClass().getName();
    }

    public void write(int c) {
    }

    public void write(String str) {
    }

    public void write(String str, int off, int len) {
    }

    public void write(char[] buf) {
    }

    public void write(char[] buf, int off, int len) {
    }
}
