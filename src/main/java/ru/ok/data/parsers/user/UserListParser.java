/*
 * Reads a JSON array of users with UserParser.PLAIN through CollectionParsers.parseList. Users
 * that parse to null are left out, and a JSON null array yields null rather than an empty list.
 */
package ru.ok.data.parsers.user;

import java.io.IOException;
import java.util.ArrayList;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.parsers.common.CollectionParsers;
import ru.ok.b.user.UserInfo;

public class UserListParser implements JsonDeserializer<ArrayList<UserInfo>> {
    static final UserListParser INSTANCE = new UserListParser();

    public ArrayList<UserInfo> parseUserList(JsonReader parser) throws IOException, JsonException {
        return CollectionParsers.parseList(parser, UserParser.PLAIN);
    }

    @Override
    public ArrayList<UserInfo> parse(JsonReader parser) throws IOException, JsonException {
        return parseUserList(parser);
    }
}
