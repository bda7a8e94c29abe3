package ru.ok.b.model;

/**
 * Read and write access to one long time value.
 */
public interface TimeHolder {
	long getTime();

	void setTime(long time);
}
