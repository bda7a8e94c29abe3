/*
 * Shows a server page in a WebView inside a fragment and turns login hook links into signed page
 * loads tied to the current session. The constructor fills the public dependency fields through
 * the component holder. onCreateView configures the WebView and sets cookies, and onViewCreated
 * then loads the start URL with the user's locale appended. The WebView client, showError and
 * onRetry share pendingUrl: a failed load stores its URL and retry reloads it; the empty view
 * shows while that reload starts and hides once a page finishes with no new failure. Back key
 * presses walk the WebView history before the host sees them.
 */
package ru.ok.view.api;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ru.ok.android.json.digest.UrlSigner;
import ru.ok.android.json.stream.RequestBuilder;
import ru.ok.android.json.stream.StreamException;
import ru.ok.core.agent.UserAgentBuilder;
import ru.ok.auth.AuthManager;
import ru.ok.auth.AuthenticationInfo;
import ru.ok.auth.RequestInfo;
import ru.ok.b.callback.Descriptor;
import ru.ok.model.error.ErrorInfo;
import ru.ok.b.user.UserInfo;
import ru.ok.b.user.UserRepository;
import ru.ok.view.api.di.WebFragmentComponentInjector;
import ru.ok.view.api.hook.LoginAppHook;
import ru.ok.view.error.ErrorViewDataFactory;
import ru.ok.view.error.SmartEmptyViewAnimated;
import ru.ok.view.error.StubViewData;
import ru.ok.view.error.ViewDataProvider;
import ru.ok.web.cookie.Cookie;
import ru.ok.cookie.CookieUtils;

import java.util.Locale;

public class WebFragment extends Fragment implements View.OnKeyListener, SmartEmptyViewAnimated.ButtonClickListener {
    /**
     * The four public fields are written by WebFragmentInjector during construction; this one is
     * passed to UserAgentBuilder when settings are configured.
     */
    public Descriptor userManager;

    public AuthManager authManager;

    public UserRepository userSettings;

    /**
     * Application key put into the request builder when redirect URLs are signed.
     */
    public String appKey;

    private static final String ARGS_URL = "start_url";

    private WebView webView;
    private SmartEmptyViewAnimated emptyView;
    /**
     * URL of the last failed load, or null once a later load has started. Retry reads it to pick
     * what to reload, and the page callbacks read it to decide whether the empty view is shown.
     */
    private String pendingUrl;
    private ViewDataProvider errorMapperFactory;

    /**
     * Domains with a leading dot: a fixed one, plus the host of the server URL system property or
     * of the built-in default when that property is unset. Used both for cookies and for the
     * redirect domain check.
     */
    private static final String[] DOMAINS = {".odnoklassniki.ru", "." + Uri.parse(System.getProperty("ok.server.url", "https://ok.ru")).getHost()};

    public WebFragment() {
        // Injection goes through the static holder, so WebComponent.provider must be set before
        // the first fragment is constructed.
        WebFragmentComponentInjector.Holder.instance.inject(this);
    }

    /**
     * Timeout, I/O, connect and host lookup failures give code 5; every other WebView error code
     * gives code 1.
     */
    static ErrorInfo toErrorInfo(int errorCode, String description, String url) {
        switch (errorCode) {
            case WebViewClient.ERROR_TIMEOUT:
            case WebViewClient.ERROR_IO:
            case WebViewClient.ERROR_CONNECT:
            case WebViewClient.ERROR_HOST_LOOKUP:
                return new ErrorInfo(5);
            default:
                return new ErrorInfo(1);
        }
    }

    private void configureSettings(WebSettings settings) {
        settings.setNeedInitialFocus(false);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setSaveFormData(false);
        settings.setSavePassword(false);

        // Appends the app part to the platform user agent unless it is already the suffix, so
        // repeated setup does not duplicate it. Example: "X" becomes "X P", and a second pass
        // leaves "X P" alone; an empty agent becomes just "P".
        String userAgent = settings.getUserAgentString();
        String userAgentPart = UserAgentBuilder.build(userManager);
        if (!TextUtils.isEmpty(userAgent)) {
            if (!userAgent.endsWith(userAgentPart)) {
                userAgent = userAgent + " " + userAgentPart;
            }
        } else {
            userAgent = userAgentPart;
        }
        settings.setUserAgentString(userAgent);
    }

    private void setupWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        configureSettings(settings);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // pendingUrl is null here unless onReceivedError fired after this load started, so
                // the empty view is hidden only for a page that finished without failing.
                if (pendingUrl == null) {
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A non-null pendingUrl means this start is a retry, so the empty view is shown in
                // state 1 while it loads.
                if (pendingUrl != null) {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setState(1);
                }
                // Cleared on every start so that a later successful finish hides the empty view.
                pendingUrl = null;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Stored before showError so that a retry reloads the failing URL rather than the
                // start URL.
                pendingUrl = failingUrl;
                ErrorInfo errorInfo = toErrorInfo(errorCode, description, failingUrl);
                showError(errorInfo);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading a hook URL itself, even when
                // handleAppHook does nothing with it; every other URL loads normally.
                boolean shouldOverride = false;
                LoginAppHook loginAppHook = LoginAppHook.parse(url);
                if (loginAppHook != null) {
                    handleAppHook(loginAppHook);
                    shouldOverride = true;
                }
                return shouldOverride;
            }
        });
    }

    /**
     * The start URL travels in the arguments bundle, so it is still available after the fragment
     * is recreated.
     */
    public static WebFragment newInstance(String startUrl) {
        WebFragment fragment = new WebFragment();
        fragment.setArguments(argsFor(startUrl));

        return fragment;
    }

    protected static Bundle argsFor(String startUrl) {
        Bundle args = new Bundle();
        args.putString(ARGS_URL, startUrl);

        return args;
    }

    /**
     * Needs authentication state 1 with a user session; otherwise it throws IllegalStateException,
     * which handleAppHook turns into error code 4. The builder carries the app key and the session
     * key and secret, and UrlSigner signs a GotoRequest that holds the target URL and the user id.
     */
    private String signUrl(String unsignedUrl) throws StreamException {
        AuthenticationInfo authInfo = authManager.getAuthenticationInfo();
        if (authInfo == null || authInfo.state != 1 ||
                authInfo.authenticatedUser == null || authInfo.authenticatedUser.session == null) {
            throw new IllegalStateException("Not logged in");
        }

        RequestInfo requestInfo = authInfo.authenticatedUser.session;
        RequestBuilder builder = RequestBuilder.factory.create("mob", Uri.parse(System.getProperty("ok.server.url", "https://m.ok.ru")))
            .setAppKey(appKey).setSession(requestInfo.key, requestInfo.secret);

        String uid = authInfo.authenticatedUser.uid;
        GotoRequest request = new GotoRequest(unsignedUrl, null, uid);

        UrlSigner sign = new UrlSigner();
        sign.setBuilder(builder);
        return sign.sign(request);
    }

    /**
     * One cookie with the same fixed name and value for each entry in DOMAINS, so both domains
     * receive it.
     */
    private static Cookie[] buildAppCaps() {
        Cookie[] cookies = new Cookie[DOMAINS.length];
        for (int i = 0; i < cookies.length; i++) {
            String domain = DOMAINS[i];
            Cookie cookie = new Cookie(domain, "APPCAPS", "android_8_18.13.1");
            cookies[i] = cookie;
        }
        return cookies;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(ResourceIds.LayoutIds.fragment_web, container, false);
        webView = (WebView) view.findViewById(ResourceIds.ViewIds.web_view);
        emptyView = (SmartEmptyViewAnimated) view.findViewById(ResourceIds.ViewIds.empty_view);
        setupWebView(webView);

        // Cookies are set only on first creation, not when the view is rebuilt from saved state.
        if (savedInstanceState == null) {
            CookieUtils.setCookies(getContext(), buildAppCaps());
        }

        webView.setOnKeyListener(this);
        emptyView.setButtonClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The start URL is loaded only on first creation; after recreation with saved state
        // nothing is loaded here.
        if (savedInstanceState == null) {
            webView.loadUrl(getUrl());
        }
    }

    /**
     * Creates the error view data factory lazily and reuses it afterwards. State 2 is set after
     * the stub data, so the view switches with its content already in place.
     */
    void showError(ErrorInfo errorInfo) {
        emptyView.setVisibility(View.VISIBLE);
        if (errorMapperFactory == null) {
            errorMapperFactory = new ErrorViewDataFactory();
        }
        StubViewData stubViewData = errorMapperFactory.createViewData(errorInfo);
        emptyView.setStubViewData(stubViewData, errorInfo.errorCode);
        emptyView.setState(2);
    }

    @Override
    public void onRetry(StubViewData errorDataView, int errorCode) {
        // Reloads the failed URL when there is one; otherwise it rebuilds the start URL, which
        // picks up the current locale again.
        if (pendingUrl == null) {
            webView.loadUrl(getUrl());
        } else {
            webView.loadUrl(pendingUrl);
        }
    }

    /**
     * Accepts only http or https URLs whose host, compared without case, ends with a listed domain
     * or equals it without the dot. Example: with ".example.com", "m.example.com" and
     * "example.com" pass, but "notexample.com" fails because the dot is part of the suffix.
     */
    private static boolean isOwnDomainUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        scheme = scheme.toLowerCase(Locale.US);
        if (!"https".equals(scheme) && !"http".equals(scheme)) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        for (String domain : DOMAINS) {
            if (host.endsWith(domain) || host.equals(domain.substring(1))) {
                return true;
            }
        }
        return false;
    }

    void handleAppHook(LoginAppHook appHook) {
        // Hooks with no redirect, or with a redirect to another domain, are dropped with no load
        // and no error. Any signing failure, including not being logged in, shows error code 4.
        if (appHook.redirectUrl != null && isOwnDomainUrl(appHook.redirectUrl)) {
            try {
                String redirectUrl = signUrl(appHook.redirectUrl);
                webView.loadUrl(redirectUrl);
            } catch (Exception e) {
                showError(new ErrorInfo(4));
            }
        }
    }

    public String getUrl() {
        String baseUrl = getStartUrlArg();

        // add language code
        UserInfo user = userSettings.getUserInfo();
        String locale = user != null ? user.locale : null;
        if (locale != null) {
            Uri uri = Uri.parse(baseUrl);
            uri = uri.buildUpon().appendQueryParameter("current.locale", locale).build();
            baseUrl = uri.toString();
        }
        return baseUrl;
    }

    /**
     * Throws IllegalArgumentException when the fragment was built without a start URL, as happens
     * when newInstance or argsFor is bypassed.
     */
    protected String getStartUrlArg() {
        Bundle args = getArguments();
        String startUrlArg = args.getString(ARGS_URL);
        if (startUrlArg == null) {
            throw new IllegalArgumentException("Start URL argument not set");
        }
        return startUrlArg;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.getVisibility() == View.VISIBLE) {
                if (webView.canGoBack()) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        webView.goBack();
                    }
                    handled = true;
                }
            }
        }
        return handled;
    }

}
