package ru.ok.domain.text;

import ru.ok.b.time.Timestamped;

/**
 * The clock that texts are dated by.
 */
public interface TextFormatter extends Timestamped {
}
