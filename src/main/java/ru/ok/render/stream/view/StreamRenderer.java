package ru.ok.render.stream.view;

/**
 * The stream item host as the profile screens name it: the controller that a profile's feed list
 * (StreamListView) hands to its item views.
 */
public interface StreamRenderer extends StreamController {
}
