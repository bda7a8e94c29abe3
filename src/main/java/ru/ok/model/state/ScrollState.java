package ru.ok.model.state;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Load state of one end of a paged list: 1 nothing more to load, 2 more can be loaded. Source
 * retention only.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ScrollState {
}
