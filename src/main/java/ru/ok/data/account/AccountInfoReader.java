/*
 * Reads the first account of one account type, trying a second type when the first has none, and
 * builds an AccountAppRef from its name, cached auth token and picture URL. It returns null when
 * there is no account, no cached token, or any call throws.
 */
package ru.ok.data.account;

import android.accounts.Account;
import android.accounts.AccountManager;

import ru.ok.app.ref.BaseAppRef;

final class AccountInfoReader {
    static BaseAppRef readAccountInfo(AccountManager manager) {
        AccountAppRef accountAppRef = null;
        try {
            Account[] accounts = manager.getAccountsByType("ru.ok.android");
            if (accounts.length == 0) {
                accounts = manager.getAccountsByType("ru.ok.android.debug");
            }
            if (accounts.length > 0) {
                Account account = accounts[0];
                // peekAuthToken reads only the cached token and shows no prompt; a null token
                // yields no reference.
                String sessionKey = manager.peekAuthToken(account, "authentication_token");
                if (sessionKey != null) {
                    String userPicUrl = manager.getUserData(account, "user_pic_url");
                    accountAppRef = new AccountAppRef(account.name, userPicUrl, sessionKey);
                }
            }
        } catch (Throwable e) {
            // any failure means no usable account
        }
        return accountAppRef;
    }
}
