/*
 * Builds a metric name from a base name plus optional suffixes, in a fixed order: "_cold" once
 * markCold has been called, then a cache-state suffix, then an API-state suffix, then the kind
 * suffix from ResultName. Both states default to 0, and 0 or any value outside 1–4 adds nothing.
 * For example, base "feed", cold, cacheState 2, apiState 1 and kind 3 give
 * "feed_cold_cachemiss_api_timeout".
 */
package ru.ok.android.profiling;

public class MetricName {
    private final String baseName;
    private final int kind;
    private boolean cold;
    private int cacheState;
    private int apiState;

    public MetricName(String baseName, int kind) {
        this.baseName = baseName;
        this.kind = kind;
    }

    public void markCold() {
        cold = true;
    }

    public void setCacheState(int cacheState) {
        this.cacheState = cacheState;
    }

    public String build() {
        StringBuilder sb = new StringBuilder();
        sb.append(baseName);
        if (cold) sb.append("_cold");
        // cache state suffix
        switch (cacheState) {
            case 1:
                sb.append("_cache");
                break;
            case 2:
                sb.append("_cachemiss");
                break;
            case 3:
                sb.append("_cacheexpired");
                break;
            case 4:
                sb.append("_cacheerror");
                break;
        }
        // server api state suffix
        switch (apiState) {
            case 1:
                sb.append("_api");
                break;
            case 2:
                sb.append("_apifail");
                break;
            case 3:
                sb.append("_apinointernet");
                break;
            case 4:
                sb.append("_apierror");
                break;
        }

        // The kind suffix goes last. Any kind other than 1, 2 or 3 makes ResultName.build, and so
        // this method, return null rather than a name.
        ResultName resultName = new ResultName(sb.toString(), kind);
        return resultName.build();
    }

    public void setApiState(int apiState) {
        this.apiState = apiState;
    }
}
