package ru.ok.data.api;

import java.io.IOException;

/**
 * Thrown when an API call cannot be done because there is no connectivity.
 */

public class NetworkUnavailableException extends IOException {

}
