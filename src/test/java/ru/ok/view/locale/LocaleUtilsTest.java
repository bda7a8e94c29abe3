/*
 * Checks that wrapContext gives a context whose first locale uses the given language, and gives
 * back the same context when the language is null.
 */
package ru.ok.view.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocaleUtilsTest {

    @Test
    public void wrapContextAppliesTheStoredLanguage() {
        Context app = RuntimeEnvironment.getApplication();
        Context wrapped = LocaleUtils.wrapContext(app, "ru");
        assertEquals("ru", wrapped.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // assertSame checks that it is the same object, not just an equal one.
        assertSame(app, LocaleUtils.wrapContext(app, null));
    }
}
