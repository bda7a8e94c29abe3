package ru.ok.ok_widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import ru.ok.b.user.UserIdentity;
import ru.ok.b.user.UserInfo;

public final class AvatarUtils {
    final Context context;
    public final int avatarShape;
    public final int avatarStub;
    public final int femaleAvatarPlaceholder;
    public final int groupAvatarPlaceholder;
    public final int maleAvatarPlaceholder;

    public AvatarUtils(Context context, AttributeSet attrs) {
        this.context = context;
        // Attributes missing from both attrs and DefaultAvatars fall back to the drawables given
        // below.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Avatars, 0, R.style.DefaultAvatars);
        this.maleAvatarPlaceholder = a.getResourceId(R.styleable.Avatars_maleAvatarPlaceholder, R.drawable.male);
        this.femaleAvatarPlaceholder = a.getResourceId(R.styleable.Avatars_femaleAvatarPlaceholder, R.drawable.female);
        this.groupAvatarPlaceholder = a.getResourceId(R.styleable.Avatars_groupAvatarPlaceholder, R.drawable.avatar_group);
        this.avatarStub = a.getResourceId(R.styleable.Avatars_avatarStub, R.drawable.user_stub);
        // Default 0 selects neither the shape 1 hierarchy nor the shape 2 postprocessor.
        this.avatarShape = a.getInteger(R.styleable.Avatars_avatarShape, 0);
        // The TypedArray must not be read after recycle, so every value is copied out first.
        a.recycle();
    }

    // Type 7 gets a male or female placeholder, any other type the group placeholder.
    public int getPlaceholder(UserIdentity user) {
        if (user.getType() != 7) {
            return this.groupAvatarPlaceholder;
        }
        // Users that are not UserInfo count as gender 1, so they get the male placeholder.
        int userType = user instanceof UserInfo ? ((UserInfo) user).gender : 1;
        // Only gender 2 selects the female placeholder.
        return userType == 2 ? this.femaleAvatarPlaceholder : this.maleAvatarPlaceholder;
    }
}
