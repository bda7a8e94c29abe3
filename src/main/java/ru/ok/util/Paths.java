package ru.ok.util;

import java.nio.charset.Charset;

public final class Paths {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private Paths() {
    }

    /**
     * Makes name usable as one file or directory name: letters, digits, '_' and '-' stay, dots
     * stay except at the start, and every other byte becomes %XX (two upper-case hex digits).
     * Different names stay different, so "a/b" gives "a%2Fb" and ".." gives "%2E.".
     */
    public static String toSafeName(String name) {
        StringBuilder sb = new StringBuilder(name.length());
        byte[] bytes = name.getBytes(UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i] & 0xff;
            boolean plain = (b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9')
                    || b == '_' || b == '-' || (b == '.' && i > 0);
            if (plain) {
                sb.append((char) b);
            } else {
                sb.append('%').append(Character.toUpperCase(Character.forDigit(b >> 4, 16)))
                        .append(Character.toUpperCase(Character.forDigit(b & 0xf, 16)));
            }
        }
        return sb.toString();
    }
}
