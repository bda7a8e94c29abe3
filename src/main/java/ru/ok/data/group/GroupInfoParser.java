/*
 * Parses a JSON array of group objects into an ArrayList of GroupInfo. Each element is handed to
 * GroupJsonParser.INSTANCE, and deserialize forwards to parseGroups, so the shared INSTANCE can be
 * registered as a generic deserializer.
 */
package ru.ok.data.group;

import java.io.IOException;
import java.util.ArrayList;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.parsers.common.CollectionParsers;
import ru.ok.group.info.GroupInfo;

public class GroupInfoParser implements JsonDeserializer {
    public static final GroupInfoParser INSTANCE = new GroupInfoParser();

    @Override
    public Object deserialize(JsonReader jsonReader)
            throws IOException, JsonException {
        return parseGroups(jsonReader);
    }

    /**
     * Element parsing, including JSON null handling, is left entirely to GroupJsonParser through
     * CollectionParsers.parseList.
     */
    public ArrayList<GroupInfo> parseGroups(JsonReader jsonReader)
            throws IOException, JsonException {
        return CollectionParsers.parseList(jsonReader, GroupJsonParser.INSTANCE);
    }
}
