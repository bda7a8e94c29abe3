/*
 * Shows a prompt for one BaseAppRef and reports which of two buttons the user pressed. newInstance
 * stores the account in the arguments, and onCreateView reads it back through getAccountInfo,
 * which fails if it is absent. bindAccount then fills the avatar and greeting and tags both
 * buttons with the account. onClick turns the pressed button into a createNew flag and reads the
 * account from that button's tag. notifyAccountChoice passes both to whichever of the target
 * fragment or the host activity implements ExtLoginChoiceListener.
 */
package ru.ok.ext.login.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.ok.app.ref.AccountInfoRef;
import ru.ok.app.ref.BaseAppRef;
import ru.ok.ok_widgets.SingleAvatarView;

public class ExtLoginPromptFragment extends Fragment implements View.OnClickListener {

    /**
     * The account goes into the arguments under "account_info", the same key getAccountInfo reads.
     * Creating the fragment any other way without that argument makes onCreateView throw.
     */
    public static ExtLoginPromptFragment newInstance(BaseAppRef accountInfo) {
        ExtLoginPromptFragment fragment = new ExtLoginPromptFragment();

        Bundle args = new Bundle();
        args.putParcelable("account_info", accountInfo);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Returns the first whitespace-separated token of appId; for "a b" it returns "a". A null
     * appId returns null. A string with leading whitespace such as " a" splits to ["", "a"] and
     * yields an empty string. A whitespace-only string splits to an empty array, so the length
     * check returns it unchanged.
     */
    private static String getFirstName(BaseAppRef accountInfo) {
        String name = accountInfo.appId;
        if (name != null) {
            String[] splitted = name.split("\\s+");
            if (splitted != null && splitted.length > 0) {
                name = splitted[0];
            }
        }
        return name;
    }

    /**
     * These four views are set only in onCreateView. onClick compares the clicked view against the
     * two buttons by identity.
     */
    private SingleAvatarView avatarView;
    private TextView userNameView;
    private View loginButton;

    private View otherUserLoginButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the fragment manager
        // adds it to the container itself.
        final View content = inflater.inflate(R2.layout.fragment_ext_login_prompt, container, false);

        avatarView = (SingleAvatarView) content.findViewById(R2.id.avatar);
        userNameView = (TextView) content.findViewById(R2.id.user_name);
        loginButton = content.findViewById(R2.id.button_login);
        otherUserLoginButton = content.findViewById(R2.id.login_by_other_user);

        // Both buttons share this one listener, so onClick must tell them apart by reference.
        loginButton.setOnClickListener(this);
        otherUserLoginButton.setOnClickListener(this);

        // Binding happens before the view is returned, so the button tags are set before any click
        // can arrive.
        bindAccount(getAccountInfo());

        return content;
    }

    /**
     * The fragment from getTargetFragment() is checked before the activity. If neither implements the listener,
     * the choice is dropped without notice.
     */
    protected void notifyAccountChoice(boolean createNew, BaseAppRef accountInfo) {
        ExtLoginCallbacks.ExtLoginChoiceListener listener = null;
        // getTargetFragment is non-null only when the creator called setTargetFragment. When it is
        // set and implements the listener, the activity is not consulted.
        Fragment parentFragment = getTargetFragment();
        if (parentFragment instanceof ExtLoginCallbacks.ExtLoginChoiceListener) {
            listener = (ExtLoginCallbacks.ExtLoginChoiceListener) parentFragment;
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof ExtLoginCallbacks.ExtLoginChoiceListener) {
                listener = (ExtLoginCallbacks.ExtLoginChoiceListener) activity;
            }
        }

        if (listener != null) {
            listener.onAccountChosen(createNew, accountInfo);
        }
    }

    /**
     * The account is stored on each button under tag_ext_account so that onClick can recover it
     * from the clicked view alone. setTag(int, Object) needs a resource id as key, which is why
     * the key comes from R2.id.
     */
    void bindAccount(BaseAppRef accountInfo) {
        avatarView.setAvatar(new AccountInfoRef(accountInfo));
        // hi_user is a format string that receives the first token of appId as its argument.
        userNameView.setText(getString(R2.string.hi_user, getFirstName(accountInfo)));
        loginButton.setTag(R2.id.tag_ext_account, accountInfo);
        otherUserLoginButton.setTag(R2.id.tag_ext_account, accountInfo);
    }

    /**
     * Throws IllegalStateException when arguments are missing or hold no parcelable under
     * "account_info", so a null account never reaches bindAccount from here.
     */
    protected BaseAppRef getAccountInfo() {
        Bundle args = getArguments();
        BaseAppRef accountInfo = null;
        if (args != null) {
            accountInfo = args.getParcelable("account_info");
        }

        if (accountInfo == null) {
            throw new IllegalStateException("Account info arg is null");
        }

        return accountInfo;
    }

    @Override
    public void onClick(View v) {
        boolean createNew;
        // loginButton maps to createNew = true and otherUserLoginButton to false. A click from any
        // other view is ignored.
        if (v == loginButton) {
            createNew = true;
        } else if (v == otherUserLoginButton) {
            createNew = false;
        } else {
            return;
        }

        // Reads the account that bindAccount stored on the clicked button. When the tag is null,
        // no listener is notified.
        BaseAppRef accountInfo = (BaseAppRef) v.getTag(R2.id.tag_ext_account);
        if (accountInfo != null) {
            notifyAccountChoice(createNew, accountInfo);
        }
    }
}
