/*
 * Converts Latin text to uppercase Cyrillic by replacing letter groups with Cyrillic capitals in a
 * fixed order; null input gives an empty string.
 */
package ru.ok.data.transliteration;

import d.a.a.a.b_2;

public final class CyrillicTransliterator {

  // "SCH" must be replaced before "SH" and "CH", which would otherwise consume it.
  private static final String[] latinSyllables = {
      "YE", "JE", "YA", "JA", "YU", "JU", "YO", "JO", "SCH", "SH", "CH", "ZH",
      "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
      "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "\u0401"
  };

  /**
   * Matched by index with latinSyllables; both arrays hold 39 entries and must stay aligned.
   */
  private static final String[] cyrillicLetters = {
      "\u0415", "\u0415", "\u042f", "\u042f", "\u042e", "\u042e", "\u0401", "\u0401", "\u0429", "\u0428", "\u0427", "\u0416",
      "\u0410", "\u0411", "\u0426", "\u0414", "\u0415", "\u0424", "\u0413", "\u0425", "\u0418", "\u0419", "\u041a", "\u041b", "\u041c",
      "\u041d", "\u041e", "\u041f", "\u041a", "\u0420", "\u0421", "\u0422", "\u0423", "\u0412", "\u0412", "\u0425", "\u0419", "\u0417", "\u0415"
  };

  private static final d.a.a.a.a_2 transliterator = new b_2(true);

  public static String transliterate(String text) {
    if (text == null) {
      return "";
    }
    // Uppercasing first lets the all-uppercase patterns match input of any case. Two-letter groups
    // run before single letters so "YA" is not split; "yasha" becomes "ЯША".
    StringBuilder builder = new StringBuilder(text.toUpperCase());
    final int length = latinSyllables.length;
    for (int i = 0; i < length; i++) {
      // The last pair turns every Ё, including those made from YO or JO, into Е.
      replaceInBuilder(builder, latinSyllables[i], cyrillicLetters[i]);
    }
    return builder.toString();
  }

  private static void replaceInBuilder(StringBuilder builder, String s, String replace) {
    int pos = builder.indexOf(s);
    while (pos != -1) {
      builder.replace(pos, pos + s.length(), replace);
      // Searching resumes after the inserted text, so a replacement is never scanned again for the
      // same pattern.
      pos = builder.indexOf(s, pos + replace.length());
    }
  }
}
