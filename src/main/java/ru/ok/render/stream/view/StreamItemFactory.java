package ru.ok.render.stream.view;

import ru.ok.b.display.DisplayMetrics2;
import ru.ok.connectivity.ConnectivityProvider;

/**
 * The holder factory of the feed lists, whose controller is the feed's StreamController.
 */
public class StreamItemFactory<TData> extends StreamViewHolderFactory<TData, StreamController> {

    public StreamItemFactory(DisplayMetrics2 displayMetrics, ConnectivityProvider connectivity) {
        super(displayMetrics, connectivity);
    }
}
