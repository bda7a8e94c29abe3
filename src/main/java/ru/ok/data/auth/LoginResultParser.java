/*
 * Reads one login reply object from a streaming JsonReader into an AuthLoginResponse, copying each
 * known key into its matching field and skipping the rest. deserialize is the entry point the
 * request code calls, and it simply forwards to parse.
 */
package ru.ok.data.auth;

import java.io.IOException;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonReader;
import ru.ok.android.json.value.JsonSyntaxException;
import ru.ok.data.r.auth.AuthLoginResponse;

public class LoginResultParser implements JsonDeserializer {
    @Override
    public Object deserialize(JsonReader jsonReader) throws IOException, JsonSyntaxException {
        return parse(jsonReader);
    }

    public AuthLoginResponse parse(JsonReader reader) throws IOException, JsonSyntaxException {
        // When the next token is the one nextNull consumes, that token is read off and null is
        // returned instead of an empty response, so callers must handle null.
        if (reader.peek() == 110) {
            reader.nextNull();
            return null;
        }
        // Keys absent from the reply leave the fields at whatever AuthLoginResponse starts with.
        // If a key appears twice, the later value overwrites the earlier one.
        AuthLoginResponse result = new AuthLoginResponse();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "activated_profile":
                    result.isActivatedProfile = reader.nextBoolean();
                    break;
                case "api_server":
                    result.apiServer = reader.nextString();
                    break;
                case "auth_hash":
                    result.authHash = reader.nextString();
                    break;
                case "auth_sig":
                    result.authSig = reader.nextString();
                    break;
                case "auth_token":
                    result.authToken = reader.nextString();
                    break;
                case "session_key":
                    result.sessionKey = reader.nextString();
                    break;
                case "session_secret_key":
                    result.sessionSecretKey = reader.nextString();
                    break;
                case "uid":
                    result.uid = reader.nextString();
                    break;
                case "verification_url":
                    result.verificationUrl = reader.nextString();
                    break;
                default:
                    // Unknown values must be skipped explicitly, or the reader would stay inside
                    // them and the next nextName call would fail.
                    reader.skipValue();
                    break;
            }
        }
        // Closing the object leaves the reader positioned after it for whatever the caller reads
        // next.
        reader.endObject();
        return result;
    }
}
