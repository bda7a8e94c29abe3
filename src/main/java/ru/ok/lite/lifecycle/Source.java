/*
 * Annotation for int source values; the nested helper maps 1, 2 and 3 to names and any other value
 * n to "unknown(n)".
 */
package ru.ok.lite.lifecycle;

public @interface Source {

    class Sources {
        public static String nameOf(@Source int source) {
            switch (source) {
                case 1: return "my_profile";
                case 2: return "stream";
                case 3: return "feedback";
                default: return "unknown("+source+")";
            }
        }
    }
}
