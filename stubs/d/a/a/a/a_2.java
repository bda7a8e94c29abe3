// Stand-in for the transliterator interface of an unidentified library that the shrunk code names
// d.a.a.a.a_2. Its only user, ru.ok.data.transliteration.CyrillicTransliterator, holds one instance
// built as new d.a.a.a.b_2(true).
package d.a.a.a;

public interface a_2 {
    /**
     * Returns the text written in the other alphabet; null gives null.
     */
    String transliterate(String text);
}
