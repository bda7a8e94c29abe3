/*
 * Carries an account's session token alongside the base reference fields and moves it across
 * process boundaries as a Parcelable. The token is written after the base fields and read back in
 * the same order, so the Parcel constructor and writeToParcel must stay in step.
 */
package ru.ok.data.account;

import android.os.Parcel;
import android.os.Parcelable;

import ru.ok.app.ref.BaseAppRef;

class AccountAppRef extends BaseAppRef {
    public static final Parcelable.Creator<AccountAppRef> CREATOR = new Parcelable.Creator<AccountAppRef>() {
        @Override
        public AccountAppRef createFromParcel(Parcel source) {
            return new AccountAppRef(source);
        }

        @Override
        public AccountAppRef[] newArray(int size) {
            return new AccountAppRef[size];
        }
    };
    /**
     * Token read from the account; fixed after construction and passed by SessionLoadTask to the
     * login service.
     */
    final String token;

    protected AccountAppRef(Parcel in) {
        super(in);
        this.token = in.readString();
    }

    public AccountAppRef(String username, String userPicUrl, String sessionKey) {
        super(username, userPicUrl);
        this.token = sessionKey;
    }

    @Override
    public String toString() {
        return "OkAndroidAppExternalAccountInfo{token='" + this.token + '\'' + ", displayName='" + this.appId + '\'' + ", avatarPicUrl='" + this.title + '\'' + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.token);
    }
}
