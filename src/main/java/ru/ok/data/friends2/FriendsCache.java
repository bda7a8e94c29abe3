/*
 * Stores a friends list with its timestamp and hash. load returns it, save replaces it, and
 * updateFromDiff applies changed and deleted entries between two hashes.
 */
package ru.ok.data.friends2;

import java.util.List;

import ru.ok.domain.storage.ComposeException;
import ru.ok.b.user.UserInfo;
import ru.ok.data.friends.FriendsData;

public interface FriendsCache {

	FriendsData load() throws ComposeException;

	void save(List<UserInfo> users, long ts, String md5_1) throws ComposeException;

	boolean updateFromDiff(

			String md5_1,
			String md5_2,
			long ts,
			List<UserInfo> modify,
			List<String> delete

	) throws ComposeException;
}
