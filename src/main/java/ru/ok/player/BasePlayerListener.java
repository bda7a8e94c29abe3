package ru.ok.player;

import com.google.android.a.a.e;
import com.google.android.a.f.g;
import com.google.android.a.f_2;

/**
 * Base for the external player listener; VideoPlayer hands it the track selector it actually uses,
 * a default one included, in its constructor.
 */
public abstract class BasePlayerListener implements e,
                                                    f_2.a_2,
                                                    g.a_2,
                                                    com.google.android.a.g.a_2,
                                                    com.google.android.a.l.g {
    protected com.google.android.a.i.e trackSelector;

    void setTrackSelector(com.google.android.a.i.e trackSelector) {
        this.trackSelector = trackSelector;
    }
}
