package ru.ok.domain.device;

import ru.ok.b.display.DisplayMetrics2;

/**
 * The device's screen, as the API client describes the device to the server.
 */
public interface DeviceInfo extends DisplayMetrics2 {
}
