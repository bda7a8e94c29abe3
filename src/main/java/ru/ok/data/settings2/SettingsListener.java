/*
 * Callback that receives a version and the key-value map a settings load produced.
 */
package ru.ok.data.settings2;

import java.util.Map;

public interface SettingsListener {
    void onChanged(String version, Map<String, Object> result);
}
