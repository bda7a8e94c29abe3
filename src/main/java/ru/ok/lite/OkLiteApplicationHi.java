/*
 * Application class that stores itself in a static field and, in its constructor, builds its
 * AppComponent from LiteApplication.getInstance().appComponent. Activities reach that component
 * through initJsBridge().initAdsSdk().
 */
package ru.ok.lite;

import ru.ok.android.tracing.AppConfig;
import ru.ok.data.notification.PendingIntentBuilderFactory;
import ru.ok.lite.intents.IntentFactoryProvider;
import ru.ok.render.stream.StreamSettings;

public class OkLiteApplicationHi extends LiteApplication {

    private static OkLiteApplicationHi instance;

    private final AppComponent appComponent2;

    public OkLiteApplicationHi() {
        // Assigned before the component is built, so initJsBridge returns this object from here
        // on; before construction it returns null.
        instance = this;
        appComponent2 = DaggerAppComponent.builder()
                .setAppModule(LiteApplication.getInstance().appComponent)
                .build();
    }

    public static OkLiteApplicationHi initJsBridge() {
        return instance;
    }

    public AppComponent initAdsSdk() {
        return appComponent2;
    }

    static {
        // OR-ing with false leaves AppConfig.debug as it was.
        AppConfig.debug |= false;
    }

    @Override
    protected StreamSettings getStreamRenderer() {
        final StreamSettings settings = new StreamSettings();
        // Each call returns a new settings object with visibility turned off.
        settings.setVisible(false);
        return settings;
    }

    @Override
    protected PendingIntentBuilderFactory getDataSource() {
        return new IntentFactoryProvider(this);
    }
}
