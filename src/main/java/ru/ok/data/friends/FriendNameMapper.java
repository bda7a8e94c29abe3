/*
 * Turns a user into a string key by taking the display name, or the full name when the display
 * name is empty, and transliterating the result with CyrillicTransliterator.
 */
package ru.ok.data.friends;

import ru.ok.data.transliteration.CyrillicTransliterator;
import ru.ok.b.user.UserInfo;
import ru.ok.util.PluralUtils;
import ru.ok.util.StringMapper;

public class FriendNameMapper implements StringMapper<UserInfo> {

    @Override
    public String map(UserInfo fr) {
        String name = fr.getDisplayName();
        if (PluralUtils.isEmptyString(name)) {
            name = fr.getFullName();
        }
        name = CyrillicTransliterator.transliterate(name);
        return name;
    }
}
