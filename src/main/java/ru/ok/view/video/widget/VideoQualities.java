/*
 * Maps a quality string to a QualityMode. Exact labels such as "Auto" or "720" map directly. Any
 * other text is read as a pixel height and resolved to the mode whose height field is closest, or
 * to null if it is not a number.
 */
package ru.ok.view.video.widget;

import java.util.UUID;

public class VideoQualities {
    public static final UUID uuid = new UUID(-1301668207276963122L, -6645017420763422227L);

    public static QualityMode parseQuality(String quality) {
        QualityMode mode;
        // A null quality throws NullPointerException from the string switch.
        switch (quality) {
            case "Auto":
                mode = QualityMode.Auto;
                break;
            case "144":
                mode = QualityMode._144p;
                break;
            case "240":
                mode = QualityMode._240p;
                break;
            case "360":
                mode = QualityMode._360p;
                break;
            case "480":
                mode = QualityMode._480p;
                break;
            case "720":
                mode = QualityMode._720p;
                break;
            case "1080":
                mode = QualityMode._1080p;
                break;
            case "1440":
                mode = QualityMode._1440p;
                break;
            case "2160":
                mode = QualityMode._2160p;
                break;
            default:
                mode = nearestQuality(quality);
        }
        return mode;
    }

    public static QualityMode nearestQuality(String quality) {
        // -1 marks that no mode has been scanned yet, so the first mode always becomes the initial
        // best.
        int minDiff = -1;
        QualityMode minDiffMode = null;
        try {
            int height = Integer.parseInt(quality);
            for (QualityMode mode : QualityMode.values()) {
                int diff = Math.abs(mode.height - height);
                if (minDiff != -1) {
                    // Only a strictly smaller difference replaces the best, so on a tie the mode
                    // declared earlier wins; for example, "900" against two modes of heights 720
                    // and 1080 differs by 180 from each and keeps whichever comes first.
                    if (diff < minDiff) {
                        minDiff = diff;
                        minDiffMode = mode;
                    }
                } else {
                    minDiff = diff;
                    minDiffMode = mode;
                }
            }
            return minDiffMode;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
