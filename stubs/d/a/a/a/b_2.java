// Stand-in for the transliterator implementation of an unidentified library that the shrunk code names
// d.a.a.a.b_2, built by ru.ok.data.transliteration.CyrillicTransliterator as new b_2(true). The flag
// picks the direction: true writes Latin text in Russian Cyrillic letters (what that caller is for),
// false writes Russian Cyrillic in Latin letters. Letters keep their case; other characters pass through.
package d.a.a.a;

public class b_2 implements a_2 {

    private static final String[][] CYRILLIC_TO_LATIN = {
            {"\u0430", "a"}, {"\u0431", "b"}, {"\u0432", "v"}, {"\u0433", "g"}, {"\u0434", "d"},
            {"\u0435", "e"}, {"\u0451", "yo"}, {"\u0436", "zh"}, {"\u0437", "z"}, {"\u0438", "i"},
            {"\u0439", "y"}, {"\u043a", "k"}, {"\u043b", "l"}, {"\u043c", "m"}, {"\u043d", "n"},
            {"\u043e", "o"}, {"\u043f", "p"}, {"\u0440", "r"}, {"\u0441", "s"}, {"\u0442", "t"},
            {"\u0443", "u"}, {"\u0444", "f"}, {"\u0445", "kh"}, {"\u0446", "ts"}, {"\u0447", "ch"},
            {"\u0448", "sh"}, {"\u0449", "shch"}, {"\u044a", ""}, {"\u044b", "y"}, {"\u044c", ""},
            {"\u044d", "e"}, {"\u044e", "yu"}, {"\u044f", "ya"},
    };

    // Longer Latin groups come first, so "shch" wins over "sh" and "ch".
    private static final String[][] LATIN_TO_CYRILLIC = {
            {"shch", "\u0449"}, {"sch", "\u0449"}, {"zh", "\u0436"}, {"kh", "\u0445"}, {"ts", "\u0446"},
            {"ch", "\u0447"}, {"sh", "\u0448"}, {"yo", "\u0451"}, {"jo", "\u0451"}, {"yu", "\u044e"},
            {"ju", "\u044e"}, {"ya", "\u044f"}, {"ja", "\u044f"}, {"ye", "\u0435"}, {"je", "\u0435"},
            {"a", "\u0430"}, {"b", "\u0431"}, {"c", "\u0446"}, {"d", "\u0434"}, {"e", "\u0435"},
            {"f", "\u0444"}, {"g", "\u0433"}, {"h", "\u0445"}, {"i", "\u0438"}, {"j", "\u0439"},
            {"k", "\u043a"}, {"l", "\u043b"}, {"m", "\u043c"}, {"n", "\u043d"}, {"o", "\u043e"},
            {"p", "\u043f"}, {"q", "\u043a"}, {"r", "\u0440"}, {"s", "\u0441"}, {"t", "\u0442"},
            {"u", "\u0443"}, {"v", "\u0432"}, {"w", "\u0432"}, {"x", "\u043a\u0441"}, {"y", "\u0439"},
            {"z", "\u0437"},
    };

    private final boolean toCyrillic;

    public b_2(boolean toCyrillic) {
        this.toCyrillic = toCyrillic;
    }

    @Override
    public String transliterate(String text) {
        if (text == null) {
            return null;
        }
        String[][] table = toCyrillic ? LATIN_TO_CYRILLIC : CYRILLIC_TO_LATIN;
        StringBuilder out = new StringBuilder(text.length() + 8);
        int pos = 0;
        while (pos < text.length()) {
            String[] match = null;
            for (String[] entry : table) {
                String from = entry[0];
                if (text.regionMatches(true, pos, from, 0, from.length())) {
                    match = entry;
                    break;
                }
            }
            if (match == null) {
                out.append(text.charAt(pos));
                pos++;
                continue;
            }
            String to = match[1];
            boolean upper = Character.isUpperCase(text.charAt(pos));
            if (upper && !to.isEmpty()) {
                // A capital next to another capital gives all capitals (Cyrillic SHCHA+I -> "SHCHI");
                // otherwise only the first output letter is capital (SHCHA+i -> "Shchi").
                boolean wordUpper = (pos + 1 < text.length() && Character.isUpperCase(text.charAt(pos + 1)))
                        || (pos > 0 && Character.isUpperCase(text.charAt(pos - 1)));
                to = wordUpper ? to.toUpperCase() : Character.toUpperCase(to.charAt(0)) + to.substring(1);
            }
            out.append(to);
            pos += match[0].length();
        }
        return out.toString();
    }
}
