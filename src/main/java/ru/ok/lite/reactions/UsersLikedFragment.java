/*
 * A likes list fragment built on BaseLikesFragment. newInstance stores the LikeInfo and auth user
 * id as arguments through newArguments, and createDataSource supplies a ProfileNavigator for that
 * same user id.
 */
package ru.ok.lite.reactions;

import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.domain.profile.LikesSource;
import ru.ok.lite.profile.ProfileNavigator;
import ru.ok.view.likes.BaseLikesFragment;

public class UsersLikedFragment extends BaseLikesFragment {
     public static UsersLikedFragment newInstance(LikeInfo likeInfo, String authUserId) {
          UsersLikedFragment fr = new UsersLikedFragment();
          fr.setArguments(newArguments(likeInfo, authUserId));
          return fr;
     }

     @Override
     protected LikesSource createDataSource() {
          return new ProfileNavigator(this, getAuthUserId());
     }
}
