/*
 * Bridges Android trim-memory callbacks to Fresco memory trimming: Fresco components register as
 * MemoryTrimmable, and each onTrimMemory level is mapped to a MemoryTrimType and passed to every
 * registered one. The copy-on-write list lets registration change while a trim loop is iterating
 * without a concurrent modification error.
 */
package ru.ok.imageloader;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MemoryTrimListener implements ComponentCallbacks2, com.facebook.common.memory.MemoryTrimmableRegistry {
    private final List<com.facebook.common.memory.MemoryTrimmable> listeners = new CopyOnWriteArrayList();

    /**
     * The cases are the ComponentCallbacks2 TRIM_MEMORY levels: running moderate and low (5, 10)
     * map to foreground low memory, running critical (15) to near the heap limit, UI hidden and
     * background (20, 40) to backgrounded, moderate and complete (60, 80) to background low
     * memory; any other level is treated as near the heap limit.
     */
    private com.facebook.common.memory.MemoryTrimType toTrimLevel(int level) {
        switch (level) {
            case 5:
                return com.facebook.common.memory.MemoryTrimType.OnSystemLowMemoryWhileAppInForeground;
            case 10:
                return com.facebook.common.memory.MemoryTrimType.OnSystemLowMemoryWhileAppInForeground;
            case 15:
                return com.facebook.common.memory.MemoryTrimType.OnCloseToDalvikHeapLimit;
            case 20:
                return com.facebook.common.memory.MemoryTrimType.OnAppBackgrounded;
            case 40:
                return com.facebook.common.memory.MemoryTrimType.OnAppBackgrounded;
            case 60:
                return com.facebook.common.memory.MemoryTrimType.OnSystemLowMemoryWhileAppInBackground;
            case 80:
                return com.facebook.common.memory.MemoryTrimType.OnSystemLowMemoryWhileAppInBackground;
            default:
                return com.facebook.common.memory.MemoryTrimType.OnCloseToDalvikHeapLimit;
        }
    }

    @Override
    public void registerMemoryTrimmable(com.facebook.common.memory.MemoryTrimmable listener) {
        this.listeners.add(listener);
    }

    @Override
    public void unregisterMemoryTrimmable(com.facebook.common.memory.MemoryTrimmable listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
        com.facebook.common.memory.MemoryTrimType trimLevel = toTrimLevel(level);
        for (com.facebook.common.memory.MemoryTrimmable call : this.listeners) {
            call.trim(trimLevel);
        }
    }
}
