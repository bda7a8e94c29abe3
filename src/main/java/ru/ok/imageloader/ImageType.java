/*
 * Image kinds with a rank; among tasks of equal priority, larger values are taken first.
 */
package ru.ok.imageloader;

public enum ImageType {
    AVATAR(30),
    NORMAL(20),
    GIF(10);
    
    public final int value;

    private ImageType(int value) {
        this.value = value;
    }
}
