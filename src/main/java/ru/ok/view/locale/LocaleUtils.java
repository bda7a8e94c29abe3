package ru.ok.view.locale;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

public final class LocaleUtils {

	/**
	 * Returns context with the given locale applied.
	 * On API 26 and above a new context is created with createConfigurationContext.
	 * On older devices the resources of the given context are updated
	 * by {@link #updateResources(Resources, Locale)} and the same context is returned.
	 *
	 * @param appContext to create new context.
	 * @param locale locale (language) to override.
	 */
	public static Context wrapContext(Context appContext, String locale) {
		// A null locale returns appContext unchanged.
		Context result = appContext;
		if (locale != null) {
			// The string is taken as a language code only.
			Locale newLocale = new Locale(locale);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// A fresh Configuration carries only the locale, so createConfigurationContext
				// overrides just that field.
				Configuration newConf = new Configuration();
				newConf.setLocale(newLocale);
				result = appContext.createConfigurationContext(newConf);
			} else {
				// This changes the shared Resources of appContext in place, which affects every
				// holder of those Resources.
				updateResources(appContext.getResources(), newLocale);
			}
		}
		return result;
	}

	/**
	 * A null locale is a no-op. Otherwise the application Resources are changed in place.
	 */
	public static void applyLocale(Application application, String locale) {
		if (locale != null) {
			Locale newLocale = new Locale(locale);
			updateResources(application.getResources(), newLocale);
		}
	}

	private static void updateResources(Resources resources, Locale newLocale) {
		final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		final Configuration configuration = resources.getConfiguration();
		// Copies the current configuration so fields other than the locale are kept.
		final Configuration newConfiguration = new Configuration(configuration);
		// setLocale is used from API 17 on; older versions assign the public locale field.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			newConfiguration.setLocale(newLocale);
		} else {
			newConfiguration.locale = newLocale;
		}
		resources.updateConfiguration(newConfiguration, displayMetrics);
	}


}
