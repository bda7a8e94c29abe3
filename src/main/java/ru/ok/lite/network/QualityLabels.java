/*
 * Maps connection quality, given as a ConnectionQuality enum or an int code, to a lowercase label;
 * null and unmatched input give null.
 */
package ru.ok.lite.network;

import com.facebook.network.connectionclass.ConnectionQuality;

public final class QualityLabels {

    public static String qualityLabel(ConnectionQuality q) {
        String result;
        // A switch on a null enum throws NullPointerException, so null is handled before it.
        if (q != null) {
            switch (q) {
                case POOR:
                    result = "poor";
                    break;
                case MODERATE:
                    result = "moderate";
                    break;
                case GOOD:
                    result = "good";
                    break;
                case EXCELLENT:
                    result = "excellent";
                    break;
                // Any constant not listed above gets no label.
                default:
                    result = null;
                    break;
            }
        } else {
            result = null;
        }
        return result;
    }

    public static String qualityLabel(int q) {
        // Codes 1 to 4 give the labels in rising order, for example 3 gives "good". Zero,
        // negatives and anything above 4 give null.
        switch (q) {
            case 1:
                return "poor";
            case 2:
                return "moderate";
            case 3:
                return "good";
            case 4:
                return "excellent";
            default:
                return null;
        }
    }
}
