/*
 * Goto call on the "mob" module at path "api/goto", with url, user data and user id as parameters.
 */
package ru.ok.view.api;

public final class GotoRequest extends OkApiRequest {

	public GotoRequest(String url, String userData, String userId) {
		super("mob", "api/goto", url, userData, userId);
	}

}
