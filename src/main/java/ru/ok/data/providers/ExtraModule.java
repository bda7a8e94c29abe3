/*
 * CreateExtra returns a new SystemClock2 as the Timestamped on each call.
 */
package ru.ok.data.providers;

import ru.ok.data.clock.SystemClock2;
import ru.ok.b.time.Timestamped;

public class ExtraModule {

    public ExtraModule() {
    }

    public Timestamped CreateExtra() {
        return new SystemClock2();
    }

}
