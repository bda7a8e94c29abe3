/*
 * Builds a group.getInfo request for the given uids with a fixed field list; GroupInfoParser turns
 * the response into a list of GroupInfo.
 */
package ru.ok.data.group;

import java.util.ArrayList;

import ru.ok.android.json.errors.ApiRequest;
import ru.ok.group.info.GroupInfo;

public class GroupRequests {
    public static ApiRequest<ArrayList<GroupInfo>> getGroupInfo(String uids) {
        return ApiRequest.create("group.getInfo").param("uids", uids)
                .param("fields", "uid,name,pic_avatar,main_photo,group_photo.pic640x480,group.premium")
                .parser(GroupInfoParser.INSTANCE);
    }
}
