/*
 * Abstract base that combines a map-producing AbstractLoader with Settings and adds no members.
 */
package ru.ok.data.settings2;

import java.util.Map;

import ru.ok.android.json.stream.AbstractLoader;
import ru.ok.domain.settings.Settings;

public abstract class SettingsLoader extends AbstractLoader<Map<String, Object>> implements Settings {
}
