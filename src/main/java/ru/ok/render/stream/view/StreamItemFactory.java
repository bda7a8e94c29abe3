package ru.ok.render.stream.view;

import ru.ok.b.display.DisplayMetrics2;
import ru.ok.connectivity.ConnectivityProvider;

/**
 * The holder factory of the feed lists, whose controller is the feed's StreamItemHost.
 */
public class StreamItemFactory<TData> extends StreamViewHolderFactory<TData, StreamItemHost> {

    public StreamItemFactory(DisplayMetrics2 displayMetrics, ConnectivityProvider connectivity) {
        super(displayMetrics, connectivity);
    }
}
