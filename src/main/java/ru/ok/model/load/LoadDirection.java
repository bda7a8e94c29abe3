package ru.ok.model.load;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Direction of a page load: 1 forward, 2 backward (as DirectionDef). Source retention only.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LoadDirection {
}
