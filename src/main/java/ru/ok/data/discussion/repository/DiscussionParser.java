/*
 * Parses the discussions.get response into a CommandResult that pairs the discussion, read by
 * TopicParser, with a map of entities filled by SectionsParser. Keys other than discussion and
 * entities are skipped, and a JSON null gives null.
 */
package ru.ok.data.discussion.repository;

import java.io.IOException;
import java.util.HashMap;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.sections.SectionsParser;
import ru.ok.data.feed2.CommandResult;
import ru.ok.discussion.DiscussionInfo;

class DiscussionParser implements JsonDeserializer {
    static final DiscussionParser INSTANCE = new DiscussionParser();

    @Override
    public Object deserialize(JsonReader reader) throws IOException, JsonException {
        return parseDiscussion(reader);
    }

    public CommandResult parseDiscussion(JsonReader reader) throws IOException, JsonException {
        if (reader.peek() == 110) {
            reader.nextNull();
            return null;
        }

        DiscussionInfo info = null;
        HashMap<String, Object> values = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "discussion":
                    info = TopicParser.instance.parseTopic(reader);
                    break;
                case "entities":
                    // The map is created only when entities is present, so otherwise CommandResult
                    // gets null params, which loadInfo checks. A second entities key would replace
                    // the earlier map.
                    values = new HashMap<>();
                    SectionsParser.parseSections(reader, values);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return new CommandResult(info, values);
    }
}
