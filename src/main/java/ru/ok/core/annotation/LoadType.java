package ru.ok.core.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Which load a paged list reports: 1 the first page, 2 a next page, 3 the end of the data, 99 an
 * error. Source retention only; nothing checks it at run time.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LoadType {
}
