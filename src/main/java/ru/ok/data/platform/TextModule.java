package ru.ok.data.platform;

import ru.ok.data.clock.SystemClock2;
import ru.ok.domain.text.TextFormatter;

/**
 * The clock that time texts and local comment stamps are taken from.
 */
public class TextModule {

    /**
     * Returns a new SystemClock2 on each call, with no dependencies.
     */
    public TextFormatter provideTextFormatter() {
        return new SystemClock2();
    }
}
