package ru.ok.android.json.value;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import ru.ok.android.util.IntStack;

/**
 * Streaming JSON reader. peek() gives the first character of the next token as an int (110 'n'
 * for null, 91 '[', 123 '{', 34 '"', a digit or '-' for a number, 116/102 for true/false, 93 ']'
 * and 125 '}' at the end of a container, -1 at the end of the input); separators are consumed
 * before that character is reported.
 * <p>
 * Several spellings of the same read are kept because parsers use each (nextString, stringValue
 * and textValue are one read). Value reads throw JsonTypeException when the next value has
 * another type and leave it unread; a number read that gets a value it can't hold (a fraction or
 * too large a value for an int or long, a string with no number) has read it. Malformed text is
 * reported as ReaderException, an IOException, by every method.
 * <p>
 * nestedReader() gives a reader for exactly the next value, sharing this reader's input;
 * remaining() tells how much of a reader's value is still unread.
 */
public class JsonReader implements Closeable {
    private static final int EMPTY_ARRAY = 1;
    private static final int NONEMPTY_ARRAY = 2;
    private static final int EMPTY_OBJECT = 3;
    private static final int DANGLING_NAME = 4;
    private static final int NONEMPTY_OBJECT = 5;
    private static final int EMPTY_DOCUMENT = 6;
    private static final int NONEMPTY_DOCUMENT = 7;

    private final Source source;
    private final int baseDepth;
    private boolean started;

    public JsonReader(Reader in) {
        this(new Source(in), 0);
    }

    private JsonReader(Source source, int baseDepth) {
        this.source = source;
        this.baseDepth = baseDepth;
    }

    /**
     * Marks this reader's value as begun; every read that consumes input calls it.
     */
    private Source consume() {
        started = true;
        return source;
    }

    private static String describe(int c) {
        switch (c) {
            case '{':
                return "an object";
            case '[':
                return "an array";
            case '"':
                return "a string";
            case 'n':
                return "null";
            case 't':
            case 'f':
                return "a boolean";
            case '}':
            case ']':
                return "the end of a container";
            case -1:
                return "the end of the input";
            default:
                return "a number";
        }
    }

    private static boolean isNumberStart(int c) {
        return c == '-' || (c >= '0' && c <= '9');
    }

    private JsonTypeException typeError(String expected, int c) {
        return new JsonTypeException("Expected " + expected + " but was " + describe(c) + " " + source.location());
    }

    // ---- structure ----

    public int peek() throws IOException {
        return source.peekToken();
    }

    public boolean hasNext() throws IOException {
        int c = source.peekToken();
        return c != '}' && c != ']' && c != -1;
    }

    public void beginObject() throws IOException, JsonTypeException {
        int c = source.peekToken();
        if (c != '{') {
            throw typeError("an object", c);
        }
        consume().open(EMPTY_OBJECT);
    }

    public void endObject() throws IOException {
        consume().close(EMPTY_OBJECT, NONEMPTY_OBJECT, '}');
    }

    public void beginArray() throws IOException, JsonTypeException {
        int c = source.peekToken();
        if (c != '[') {
            throw typeError("an array", c);
        }
        consume().open(EMPTY_ARRAY);
    }

    public void endArray() throws IOException {
        consume().close(EMPTY_ARRAY, NONEMPTY_ARRAY, ']');
    }

    public String nextName() throws IOException {
        return consume().readName();
    }

    public String name() throws IOException {
        return nextName();
    }

    /**
     * Skips the next value whole, containers included.
     */
    public void skipValue() throws IOException {
        consume().skip();
    }

    /**
     * A reader for exactly the next value of this one. Reading through it advances this reader
     * too; when it has read its value, this reader goes on after that value.
     */
    public JsonReader nestedReader() throws IOException {
        return new JsonReader(source, source.depth());
    }

    /**
     * 0 when this reader's value has been read completely (or there is none), 1 when it has not
     * been started, otherwise the number of containers opened and not yet closed.
     */
    public int remaining() throws IOException {
        int depth = source.depth() - baseDepth;
        if (depth > 0) {
            return depth;
        }
        if (started) {
            return 0;
        }
        int c = source.peekToken();
        return (c == -1 || c == ']' || c == '}') ? 0 : 1;
    }

    @Override
    public void close() throws IOException {
        source.in.close();
    }

    // ---- null ----

    public void nextNull() throws IOException, JsonTypeException {
        int c = source.peekToken();
        if (c != 'n') {
            throw typeError("null", c);
        }
        consume().readLiteral("null");
    }

    public void skipNull() throws IOException, JsonTypeException {
        nextNull();
    }

    public void nullValue() throws IOException, JsonTypeException {
        nextNull();
    }

    // ---- strings ----

    /**
     * A string, or the text of a number. Null and other values throw JsonTypeException.
     */
    public String nextString() throws IOException, JsonTypeException {
        int c = source.peekToken();
        if (c == '"') {
            return consume().readString();
        }
        if (isNumberStart(c)) {
            return consume().readLiteral(null);
        }
        throw typeError("a string", c);
    }

    public String stringValue() throws IOException, JsonTypeException {
        return nextString();
    }

    public String textValue() throws IOException, JsonTypeException {
        return nextString();
    }

    /**
     * Like nextString, but a JSON null is read and gives null.
     */
    public String nextStringOrNull() throws IOException, JsonTypeException {
        if (source.peekToken() == 'n') {
            nextNull();
            return null;
        }
        return nextString();
    }

    public String stringValueOrNull() throws IOException, JsonTypeException {
        return nextStringOrNull();
    }

    public String nextNullableString() throws IOException, JsonTypeException {
        return nextStringOrNull();
    }

    public String optStringValue() throws IOException, JsonTypeException {
        return nextStringOrNull();
    }

    /**
     * The text of any scalar: a string as it is, a number or boolean as written, null as null.
     */
    public String valueAsString() throws IOException, JsonTypeException {
        int c = source.peekToken();
        if (c == '"') {
            return consume().readString();
        }
        if (c == 'n') {
            nextNull();
            return null;
        }
        if (c == 't' || c == 'f' || isNumberStart(c)) {
            return consume().readLiteral(c == 't' ? "true" : c == 'f' ? "false" : null);
        }
        throw typeError("a scalar value", c);
    }

    // ---- numbers ----

    /**
     * A number, or a string holding one.
     */
    public Number nextNumber() throws IOException, JsonTypeException {
        int c = source.peekToken();
        String text;
        if (isNumberStart(c)) {
            text = consume().readLiteral(null);
        } else if (c == '"') {
            text = consume().readString();
        } else {
            throw typeError("a number", c);
        }
        JsonNumber number;
        try {
            number = JsonNumber.parse(text.trim());
        } catch (IllegalArgumentException e) {
            throw new JsonTypeException("Expected a number but was \"" + text + "\" " + source.location(), e);
        }
        return number;
    }

    public Number numberValue() throws IOException, JsonTypeException {
        return nextNumber();
    }

    public long longValue() throws IOException, JsonTypeException {
        Number number = nextNumber();
        long value = number.longValue();
        if (number.doubleValue() != (double) value) {
            throw new JsonTypeException("Expected a long but was " + number + " " + source.location());
        }
        return value;
    }

    public Long nextLong() throws IOException, JsonTypeException {
        return longValue();
    }

    public int intValue() throws IOException, JsonTypeException {
        Number number = nextNumber();
        long value = number.longValue();
        if (number.doubleValue() != (double) value || value != (int) value) {
            throw new JsonTypeException("Expected an int but was " + number + " " + source.location());
        }
        return (int) value;
    }

    public int nextInt() throws IOException, JsonTypeException {
        return intValue();
    }

    public double nextDouble() throws IOException, JsonTypeException {
        return nextNumber().doubleValue();
    }

    public float nextFloat() throws IOException, JsonTypeException {
        return nextNumber().floatValue();
    }

    // ---- booleans ----

    public boolean nextBoolean() throws IOException, JsonTypeException {
        int c = source.peekToken();
        if (c == 't') {
            consume().readLiteral("true");
            return true;
        }
        if (c == 'f') {
            consume().readLiteral("false");
            return false;
        }
        throw typeError("a boolean", c);
    }

    public boolean booleanValue() throws IOException, JsonTypeException {
        return nextBoolean();
    }

    /**
     * Like nextBoolean, but a JSON null is read and gives null.
     */
    public Boolean nullableBooleanValue() throws IOException, JsonTypeException {
        if (source.peekToken() == 'n') {
            nextNull();
            return null;
        }
        return nextBoolean();
    }

    /**
     * Also takes the strings "true"/"false" (any case) and numbers (non-zero is true); null and
     * any other string are false.
     */
    public boolean nextBooleanLenient() throws IOException, JsonTypeException {
        int c = source.peekToken();
        if (c == 't' || c == 'f') {
            return nextBoolean();
        }
        if (c == 'n') {
            nextNull();
            return false;
        }
        if (c == '"') {
            String text = consume().readString();
            return "true".equalsIgnoreCase(text) || "1".equals(text);
        }
        if (isNumberStart(c)) {
            return nextNumber().doubleValue() != 0;
        }
        throw typeError("a boolean", c);
    }

    // ---- whole values ----

    /**
     * The next value as a JsonObject, JsonArray, String, JsonNumber, Boolean or null; toString of
     * a container gives its JSON text.
     */
    public Object jsonValue() throws IOException, JsonTypeException {
        int c = source.peekToken();
        switch (c) {
            case '{':
                return readJsonObject();
            case '[': {
                JsonArray array = new JsonArray();
                beginArray();
                while (hasNext()) {
                    array.addUnchecked(jsonValue());
                }
                endArray();
                return array;
            }
            case '"':
                return consume().readString();
            case 'n':
                nextNull();
                return null;
            case 't':
            case 'f':
                return nextBoolean();
            default:
                if (isNumberStart(c)) {
                    return nextNumber();
                }
                throw typeError("a value", c);
        }
    }

    /**
     * The next object as a JsonObject, or null for a JSON null.
     */
    public JsonObject readJsonObject() throws IOException, JsonTypeException {
        if (source.peekToken() == 'n') {
            nextNull();
            return null;
        }
        JsonObject object = new JsonObject();
        beginObject();
        while (hasNext()) {
            String name = nextName();
            object.putUnchecked(name, jsonValue());
        }
        endObject();
        return object;
    }

    /**
     * The next object as a map (a JsonObject), or null for a JSON null.
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> nextJsonObject() throws IOException, JsonTypeException {
        return readJsonObject();
    }

    /**
     * The input and the scope stack, shared by a reader and its nested readers.
     */
    private static final class Source {
        private static final int NONE = -2;

        final Reader in;
        private final char[] buffer = new char[1024];
        private int pos;
        private int limit;
        private int line = 1;
        private int peeked = NONE;
        private final IntStack stack = new IntStack();

        Source(Reader in) {
            this.in = in;
            stack.push(EMPTY_DOCUMENT);
        }

        int depth() {
            return stack.getSize() - 1;
        }

        String location() {
            return "at line " + line + " (depth " + depth() + ")";
        }

        private ReaderException syntaxError(String message) {
            return new ReaderException(message + " " + location());
        }

        private boolean fill() throws IOException {
            if (pos < limit) {
                return true;
            }
            int count = in.read(buffer, 0, buffer.length);
            if (count <= 0) {
                pos = 0;
                limit = 0;
                return false;
            }
            pos = 0;
            limit = count;
            return true;
        }

        /**
         * The next character that is not white space, left unread; -1 at the end.
         */
        private int nextNonWhitespace() throws IOException {
            while (fill()) {
                char c = buffer[pos];
                if (c == ' ' || c == '\t' || c == '\r') {
                    pos++;
                } else if (c == '\n') {
                    line++;
                    pos++;
                } else {
                    return c;
                }
            }
            return -1;
        }

        private int read() throws IOException {
            if (!fill()) {
                return -1;
            }
            return buffer[pos++];
        }

        /**
         * Consumes the separator before the next token and returns the token's first character,
         * which stays unread. Repeated calls return the same character.
         */
        int peekToken() throws IOException {
            if (peeked != NONE) {
                return peeked;
            }
            int c;
            switch (stack.peek()) {
                case EMPTY_DOCUMENT:
                    stack.replaceTop(NONEMPTY_DOCUMENT);
                    c = nextNonWhitespace();
                    break;
                case EMPTY_ARRAY:
                    stack.replaceTop(NONEMPTY_ARRAY);
                    c = nextNonWhitespace();
                    break;
                case NONEMPTY_ARRAY:
                    c = separated(']');
                    break;
                case NONEMPTY_OBJECT:
                    c = separated('}');
                    break;
                case DANGLING_NAME:
                    c = nextNonWhitespace();
                    if (c != ':') {
                        throw syntaxError("Expected ':'");
                    }
                    pos++;
                    stack.replaceTop(NONEMPTY_OBJECT);
                    c = nextNonWhitespace();
                    break;
                default:
                    c = nextNonWhitespace();
                    break;
            }
            peeked = c;
            return c;
        }

        private int separated(char end) throws IOException {
            int c = nextNonWhitespace();
            if (c == ',') {
                pos++;
                return nextNonWhitespace();
            }
            if (c != end) {
                throw syntaxError("Expected ',' or '" + end + "'");
            }
            return c;
        }

        void open(int scope) throws IOException {
            peekToken();
            pos++;
            peeked = NONE;
            stack.push(scope);
        }

        void close(int empty, int nonempty, char end) throws IOException {
            int top = stack.peek();
            int c = peekToken();
            if ((top != empty && top != nonempty) || c != end) {
                throw syntaxError("Expected '" + end + "' but was " + describe(c));
            }
            pos++;
            peeked = NONE;
            stack.pop();
        }

        String readName() throws IOException {
            int top = stack.peek();
            int c = peekToken();
            if ((top != EMPTY_OBJECT && top != NONEMPTY_OBJECT) || c != '"') {
                throw syntaxError("Expected a name but was " + describe(c));
            }
            String name = readString();
            stack.replaceTop(DANGLING_NAME);
            return name;
        }

        /**
         * Reads the string token that starts at the current position.
         */
        String readString() throws IOException {
            peeked = NONE;
            if (read() != '"') {
                throw syntaxError("Expected '\"'");
            }
            StringBuilder sb = new StringBuilder();
            while (true) {
                int c = read();
                if (c == -1) {
                    throw syntaxError("Unterminated string");
                }
                if (c == '"') {
                    return sb.toString();
                }
                if (c == '\\') {
                    int e = read();
                    switch (e) {
                        case 'b':
                            sb.append('\b');
                            break;
                        case 't':
                            sb.append('\t');
                            break;
                        case 'n':
                            sb.append('\n');
                            break;
                        case 'f':
                            sb.append('\f');
                            break;
                        case 'r':
                            sb.append('\r');
                            break;
                        case '"':
                        case '\\':
                        case '/':
                        case '\'':
                            sb.append((char) e);
                            break;
                        case 'u': {
                            char[] hex = new char[4];
                            for (int i = 0; i < 4; i++) {
                                int h = read();
                                if (h == -1) {
                                    throw syntaxError("Unterminated escape");
                                }
                                hex[i] = (char) h;
                            }
                            try {
                                sb.append(ru.ok.android.hex.HexCodec.hexCharsToChar(hex[0], hex[1], hex[2], hex[3]));
                            } catch (IllegalArgumentException x) {
                                throw syntaxError("Bad \\u escape");
                            }
                            break;
                        }
                        default:
                            throw syntaxError("Bad escape");
                    }
                } else {
                    if (c == '\n') {
                        line++;
                    }
                    sb.append((char) c);
                }
            }
        }

        /**
         * Reads an unquoted token (number, true, false, null). When expected is given, the token
         * must be exactly that word.
         */
        String readLiteral(String expected) throws IOException {
            peeked = NONE;
            StringBuilder sb = new StringBuilder();
            while (fill()) {
                char c = buffer[pos];
                if (c == ',' || c == ']' || c == '}' || c == ':' || c == ' ' || c == '\t'
                        || c == '\r' || c == '\n' || c == '"' || c == '[' || c == '{') {
                    break;
                }
                sb.append(c);
                pos++;
            }
            String text = sb.toString();
            if (text.isEmpty() || (expected != null && !expected.equals(text))) {
                throw syntaxError("Unexpected token '" + text + "'");
            }
            return text;
        }

        void skip() throws IOException {
            int c = peekToken();
            switch (c) {
                case '{':
                    open(EMPTY_OBJECT);
                    while (true) {
                        int n = peekToken();
                        if (n == '}') {
                            break;
                        }
                        readName();
                        skip();
                    }
                    close(EMPTY_OBJECT, NONEMPTY_OBJECT, '}');
                    break;
                case '[':
                    open(EMPTY_ARRAY);
                    while (peekToken() != ']') {
                        skip();
                    }
                    close(EMPTY_ARRAY, NONEMPTY_ARRAY, ']');
                    break;
                case '"':
                    readString();
                    break;
                case -1:
                case '}':
                case ']':
                    throw syntaxError("Expected a value but was " + describe(c));
                default:
                    readLiteral(null);
                    break;
            }
        }
    }
}
