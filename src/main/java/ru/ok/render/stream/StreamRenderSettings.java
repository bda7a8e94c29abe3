package ru.ok.render.stream;

/**
 * The stream settings as the application graph provides them to the rendered stream repository
 * (RenderSettingsModule). They are the StreamSettings the renderers read.
 */
public class StreamRenderSettings extends StreamSettings {
}
