package ru.ok.oauthweb.di;

import ru.ok.oauthweb.LoginLauncher;
import ru.ok.oauthweb.OkOAuthLoginActivity;

/**
 * Injects the OAuth login activity and the fragment that receives its result.
 */
public abstract class OAuthWebComponent extends AuthComponent {

    public abstract void inject(OkOAuthLoginActivity activity);

    public abstract void inject(LoginLauncher.LoginResultFragment fragment);

    public static final class Holder {
        /**
         * Asked once, on the first access to Holder; AuthComponent.instance must be set by then.
         */
        public static final OAuthWebComponent instance = (OAuthWebComponent) AuthComponent.instance.getAuthComponent();
    }
}
