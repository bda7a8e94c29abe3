/*
 * Base for JSON API requests that share the "ok" prefix. Each subclass supplies the module and
 * path, and the three constructor strings go out as request parameters. The response is read back
 * as a single string value.
 */
package ru.ok.view.api;

import java.io.IOException;

import ru.ok.android.json.errors.JsonRequest;
import ru.ok.android.json.errors.RequestParams;
import ru.ok.android.json.stream.JsonStreamException;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;

abstract class OkApiRequest extends JsonRequest {

	private final String module;
	private final String path;
	private final String url;
	private final String userData;
	private final String userId;

	public OkApiRequest(String module, String path, String url, String userData, String userId) {
		this.module = module;
		this.path = path;
		this.url = url;
		this.userData = userData;
		this.userId = userId;
	}

	@Override
	public Object parse(JsonReader reader) throws IOException, JsonStreamException {
		// Delegates to parseResponse, so a parsed response is whatever string that method returns.
		return parseResponse(reader);
	}

	@Override
	protected String getPrefix() {
		return "ok";
	}

	@Override
	protected void addParams(RequestParams params) {
		// Parameter names are fixed here: userId goes out as uid, userData as udata, url as url.
		params.add("uid", userId);
		params.add("udata", userData);
		params.add("url", url);
	}

	@Override
	protected String getModule() {
		return module;
	}

	public String parseResponse(JsonReader reader) throws IOException, JsonStreamException {
		try {
			return reader.stringValue();
		} catch (JsonException e) {
			throw new JsonStreamException(e);
		}
	}

	@Override
	protected String getPath() {
		return path;
	}

	@Override
	protected String getSecretKey() {
		return super.getSecretKey();
	}
}
