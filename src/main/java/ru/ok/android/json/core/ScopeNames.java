package ru.ok.android.json.core;

public final class ScopeNames {
    private ScopeNames() {
    }

    /**
     * -2 NONE (an empty batch), -1 APPLICATION (application key only), 0 OPT_SESSION (the session
     * when there is one), 1 SESSION.
     */
    public static String toName(int scope) {
        switch (scope) {
            case -2:
                return "NONE";
            case -1:
                return "APPLICATION";
            case 0:
                return "OPT_SESSION";
            case 1:
                return "SESSION";
            default:
                return "UNKNOWN(" + scope + ")";
        }
    }
}
