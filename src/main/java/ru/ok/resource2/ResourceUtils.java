/*
 * Reports whether a path contains "/res/stub_"; a null path gives false.
 */
package ru.ok.resource2;

public final class ResourceUtils {
	public static boolean isStubPath(String path) {
		return path != null && path.contains("/res/stub_");
	}
}
