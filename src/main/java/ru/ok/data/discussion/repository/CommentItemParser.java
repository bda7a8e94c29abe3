/*
 * Parses the response to adding a comment. The object's id is copied into an AddCommentResponse,
 * and its comment value is handed to CommentParser, bound to the same Discussion so that the built
 * Comment refers to it. A JSON null gives null, and other keys are skipped.
 */
package ru.ok.data.discussion.repository;

import java.io.IOException;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonParseException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.feed2.AddCommentResponse;
import ru.ok.b.discussion.Discussion;

public class CommentItemParser implements JsonDeserializer {
    private final Discussion ref;

    public CommentItemParser(Discussion ref) {
        this.ref = ref;
    }

    @Override
    public Object deserialize(JsonReader reader) throws IOException, JsonParseException {
        return parseComment(reader);
    }

    public AddCommentResponse parseComment(JsonReader reader) throws IOException, JsonParseException {
        AddCommentResponse response;
        if (reader.peek() == 110) {
            reader.nextNull();
            response = null;
        } else {
            response = new AddCommentResponse();
            reader.beginObject();

            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "id":
                        response.id = reader.nextString();
                        break;
                    case "comment":
                        // A fresh CommentParser is made for each comment key. If it rejects the
                        // comment because the id, author id or date is missing, the field stays
                        // null.
                        response.comment = new CommentParser(ref).parseComment(reader);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }

            reader.endObject();
        }
        return response;
    }
}
