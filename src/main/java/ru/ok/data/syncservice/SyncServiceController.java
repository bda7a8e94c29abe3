/*
 * Forwards an action listener's start and stop callbacks to ApiSyncService, using the application
 * context.
 */
package ru.ok.data.syncservice;

import android.app.Application;

import ru.ok.b.listener.ActionListener;

public class SyncServiceController implements ActionListener {

    private final Application application;

    public SyncServiceController(Application application) {
        this.application = application;
    }

    @Override
    public void onStart() {
        // Each onStart must be matched by one onStop, or the service's count stays above zero and
        // its locks stay held.
        ApiSyncService.start(application);
    }

    @Override
    public void onStop() {
        ApiSyncService.stop(application);
    }
}
