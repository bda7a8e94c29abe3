/*
 * Click event carrying a UserInfo; getCount returns the fixed user click resource id.
 */
package ru.ok.clicks;

import ru.ok.b.user.UserInfo;
import ru.ok.render.CountProvider;

public class UserClick implements CountProvider {
    public final UserInfo user;

    public UserClick(UserInfo user) {
        this.user = user;
    }

    @Override
    public int getCount() {
        return R.id.click_type_user;
    }
}
