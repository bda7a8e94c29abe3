/*
 * Base AppCompatActivity that has sessionSettings injected while it is being constructed. It then
 * uses a value fetched from that field to wrap the base context through LocaleUtils.
 */
package ru.ok.lite;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import java.util.concurrent.TimeUnit;

import ru.ok.b.fetch.TimedCache;
import ru.ok.view.locale.LocaleUtils;

public class BaseActivity extends AppCompatActivity {

    public TimedCache sessionSettings;

    {
        // Runs in the constructor, before Android calls attachBaseContext, so sessionSettings is
        // already set when that method reads it.
        OkLiteApplicationHi.initJsBridge().initAdsSdk().injectBaseActivity(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Passes 10 seconds as the timeout; orElse(null) turns an empty result into null before
        // the String cast.
        super.attachBaseContext(LocaleUtils.wrapContext(newBase, (String) sessionSettings.fetchWithTimeout(10, TimeUnit.SECONDS).orElse(null)));
    }

}
