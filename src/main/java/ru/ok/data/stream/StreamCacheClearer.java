/*
 * When a session is delivered, deletes the preference files that hold the per-stream timestamps of
 * that user. The files are found by name prefix in the app's shared_prefs directory. Any failure
 * along the way is swallowed, so delivery of the session never fails here.
 */
package ru.ok.data.stream;

import android.app.Application;
import android.content.pm.PackageManager;

import java.io.File;

import ru.ok.android.batch.BatchRequest;
import ru.ok.data.repository.SessionListener;
import ru.ok.auth.AuthenticatedUser;

public class StreamCacheClearer implements SessionListener {

    private final Application application;

    public StreamCacheClearer(Application application) {
        this.application = application;
    }

    private File getSharedPrefsDir() throws PackageManager.NameNotFoundException {
        String pkg = application.getPackageName();
        PackageManager pm = application.getPackageManager();
        // Reads the data directory from PackageManager. An unknown package throws
        // NameNotFoundException, which deliver catches.
        String dataDir = pm.getPackageInfo(pkg, 0).applicationInfo.dataDir;
        return new File(new File(dataDir), "shared_prefs");
    }

    @Override
    public void deliver(AuthenticatedUser user, BatchRequest.Builder builder) {
        try {
            File prefs = getSharedPrefsDir();
            // Example: uid "42" gives prefix "stream_42", which matches files named from
            // StreamPrefsNames.prefsName("42", author), such as "stream_42_" followed by the
            // author key.
            String prefix = StreamPrefsNames.prefsName(user.uid);
            // per-stream files are named prefix + "_" + stream key
            File[] streams = prefs.listFiles((dir, name) -> name.startsWith(prefix + "_"));
            // listFiles returns null when the directory is missing or cannot be read, so nothing
            // is deleted then.
            if (streams != null) {
                for (File stream : streams) {
                    if (!stream.delete()) {
                        // a failed deletion is ignored
                    }
                }
            }
        } catch (Exception e) {
            // cleanup is best effort
        }
    }

}
