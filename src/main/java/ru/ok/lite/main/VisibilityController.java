/*
 * Keeps a UserActivityType registered with the shared UserActivityTracker only while the
 * controller is activated and not hidden by the user. Each state change goes through
 * updateRegistration, which calls start or end only on a transition, and isAnimating reports
 * whether it is registered.
 */
package ru.ok.lite.main;

import ru.ok.lite.stats.activity.UserActivityTracker;
import ru.ok.lite.stats.activity.UserActivityType;
import ru.ok.view.ViewAnimationHost;

public final class VisibilityController implements ViewAnimationHost {

    public final UserActivityType listener;

    private boolean hiddenByUser = false;
    private boolean started = false;
    private boolean registered = false;

    public VisibilityController(UserActivityType listener) {
        this.listener = listener;
    }

    private void updateRegistration() {
        boolean active = this.started && !this.hiddenByUser;
        // Repeated calls with the same state send nothing; for example, activate then
        // setUserVisible(false) sends end, and setUserVisible(true) sends start again.
        if(active != registered) {
            if(active) UserActivityTracker.getInstance().start(listener);
            else UserActivityTracker.getInstance().end(listener);
        }
        registered = active;
    }

    @Override
    public boolean isAnimating() {
        return this.registered;
    }

    public void activate() {
        this.started = true;
        updateRegistration();
    }

    public void setUserVisible(boolean visible) {
        this.hiddenByUser = !visible;
        updateRegistration();
    }

    public void deactivate() {
        this.started = false;
        updateRegistration();
    }
}
