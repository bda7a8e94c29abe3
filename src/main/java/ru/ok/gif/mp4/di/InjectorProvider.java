/*
 * Supplies the GifMp4Injector that InjectorHolder keeps after first access.
 */
package ru.ok.gif.mp4.di;

public interface InjectorProvider {

    GifMp4Injector getInjector();
}
