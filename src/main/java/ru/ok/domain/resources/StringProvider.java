package ru.ok.domain.resources;

/**
 * The resource texts under the name the data layer takes them by.
 */
public interface StringProvider extends ResourceProvider {
}
