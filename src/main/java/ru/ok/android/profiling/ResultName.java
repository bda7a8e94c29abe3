/*
 * Appends a suffix for the kind: 1 adds nothing, 2 adds "_cancel", 3 adds "_timeout". Any other
 * kind makes build return null instead of a name.
 */
package ru.ok.android.profiling;

public class ResultName {
    private final String base;
    private final int kind;

    public ResultName(String base, int kind) {
        this.base = base;
        this.kind = kind;
    }

    public String build() {
            StringBuilder sb = new StringBuilder();
            sb.append(base);
            switch (kind) {
                case 1:
                    break;
                case 2:
                    sb.append("_cancel");
                    break;
                case 3:
                    sb.append("_timeout");
                    break;
                default:
                    return null;
            }
            return sb.toString();
        }
}
