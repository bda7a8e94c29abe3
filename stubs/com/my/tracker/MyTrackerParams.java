// Stand-in for com.my.tracker.MyTrackerParams of the analytics SDK (com.my.tracker:mytracker-sdk, not
// served): the user and tracking settings that ru.ok.tracker.TrackerInitializer sets, kept in memory.
package com.my.tracker;

import java.util.Arrays;

public final class MyTrackerParams {
    private String lang;
    private boolean trackingLaunchEnabled;
    private boolean trackingAppsEnabled;
    private String[] okIds;
    private int gender = -1;
    private int age = -1;

    MyTrackerParams() {
    }

    public synchronized void setLang(String lang) {
        this.lang = lang;
    }

    public synchronized void setTrackingLaunchEnabled(boolean enabled) {
        this.trackingLaunchEnabled = enabled;
    }

    public synchronized void setTrackingAppsEnabled(boolean enabled) {
        this.trackingAppsEnabled = enabled;
    }

    /**
     * A single id replaces any ids set before; null clears them.
     */
    public synchronized void setOkId(String okId) {
        this.okIds = okId == null ? null : new String[]{okId};
    }

    public synchronized void setOkIds(String[] okIds) {
        this.okIds = okIds == null ? null : okIds.clone();
    }

    public synchronized void setGender(int gender) {
        this.gender = gender;
    }

    public synchronized void setAge(int age) {
        this.age = age;
    }

    @Override
    public synchronized String toString() {
        return "MyTrackerParams{lang=" + lang + ", launch=" + trackingLaunchEnabled + ", apps=" + trackingAppsEnabled
                + ", okIds=" + Arrays.toString(okIds) + ", gender=" + gender + ", age=" + age + '}';
    }
}
