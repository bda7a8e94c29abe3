package ru.ok.b.model;

/**
 * Read and write access to one long time value.
 */
public interface TimeHolder {
	long getTime();

	void setTime(long time);

	/**
	 * The name the stream screen uses for setTime.
	 */
	default void setTimestamp(long time) {
		setTime(time);
	}
}
