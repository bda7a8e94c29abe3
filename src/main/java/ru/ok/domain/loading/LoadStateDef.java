package ru.ok.domain.loading;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Paging state of one direction: 1 nothing more to load, 2 more can be loaded, 3 loading,
 * 99 the last load failed. Source retention only, so nothing checks the value at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LoadStateDef {
}
