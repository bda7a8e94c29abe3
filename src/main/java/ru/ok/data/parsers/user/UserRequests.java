/*
 * Builds the API requests for user data. usersInfoRequest returns an unsent users.getInfo request
 * that is parsed by UserListParser. fetchUser sends users.getCurrentUser through the session
 * client and parses the reply with UserParser.PLAIN.
 */
package ru.ok.data.parsers.user;

import java.util.ArrayList;

import ru.ok.android.json.errors.ApiRequest;
import ru.ok.data.currentuser.CurrentUserFetcher;
import ru.ok.data.api.ApiSessionClient;
import ru.ok.b.user.UserInfo;

public class UserRequests implements CurrentUserFetcher {
    private final ApiSessionClient apiClient;

    public UserRequests(ApiSessionClient apiClient) {
        this.apiClient = apiClient;
    }

    public static ApiRequest<ArrayList<UserInfo>> usersInfoRequest(String commaJoinedIds) {
        // The ids must already be joined with commas. pic128x128 has no case of its own in
        // UserParser, so if returned it can only reach mainPhotoUrl through the "pic" prefix
        // fallback.
        return ApiRequest.of("users.getInfo").param("uids", commaJoinedIds).param("fields", "user.pic_full,user.pic128x128,user.name,user.age,user.location,user.photo_id,user.premium,user.vip").param("emptyPictures", false).withParser(UserListParser.INSTANCE);
    }

    @Override
    public UserInfo fetchUser() {
        // The field list is the one from usersInfoRequest plus user.locale, which fills
        // UserInfo.locale.
        ApiRequest<UserInfo> request = ApiRequest.of("users.getCurrentUser").param("fields", "user.pic_full,user.pic128x128,user.name,user.age,user.location,user.photo_id,user.premium,user.vip,user.locale").withParser(UserParser.PLAIN);
        return (UserInfo) this.apiClient.call(request);
    }
}
