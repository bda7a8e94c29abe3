/*
 * Holds a JSON number as its original text plus a long and a double, both parsed once in parse.
 * toString and appendTo reproduce the exact input text, while the Number accessors read the cached
 * values.
 */
package ru.ok.android.json.value;

public final class JsonNumber extends Number {
    private final String text;
    private final long longValue;
    private final double doubleValue;

    private JsonNumber(String text, long longValue, double doubleValue) {
        this.text = text;
        this.longValue = longValue;
        this.doubleValue = doubleValue;
    }

    public static JsonNumber parse(String text) {
        double doubleValue;
        long longValue;
        if (!(text.indexOf(78) >= 0 || text.indexOf(110) >= 0)) {
            if (text.indexOf(46) >= 0 || text.indexOf(101) >= 0 || text.indexOf(69) >= 0) {
                doubleValue = Double.parseDouble(text);
                longValue = (long) doubleValue;
            } else {
                // Text that Long.parseLong rejects falls back to a double, as in the branch above.
                // For 2.7 this gives 2.7 and a truncated long of 2; for 99999999999999999999 the
                // cast clamps the long to Long.MAX_VALUE.
                try {
                    longValue = Long.parseLong(text);
                    doubleValue = (double) longValue;
                } catch (NumberFormatException e) {
                    doubleValue = Double.parseDouble(text);
                    longValue = (long) doubleValue;
                }
            }
            return new JsonNumber(text, longValue, doubleValue);
        }
        // Text containing either rejected character fails here: with NumberFormatException if it
        // is not a number at all, and with IllegalArgumentException otherwise.
        Double.parseDouble(text);
        throw new IllegalArgumentException("Expected valid json number but was " + text);
    }

    public void appendTo(StringBuilder sb) {
        sb.append(text);
    }

    @Override
    public double doubleValue() {
        return this.doubleValue;
    }

    @Override
    public float floatValue() {
        return (float) this.doubleValue;
    }

    @Override
    public int intValue() {
        // Keeps only the low 32 bits of the long, so 4294967297 yields 1.
        return (int) this.longValue;
    }

    @Override
    public long longValue() {
        return this.longValue;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
