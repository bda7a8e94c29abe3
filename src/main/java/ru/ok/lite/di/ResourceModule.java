package ru.ok.lite.di;

import android.app.Application;

import ru.ok.data.resources.StringResourceProvider;
import ru.ok.domain.resources.ResourceProvider;

public class ResourceModule {

    /**
     * Resources are read through the Application context, never an Activity.
     */
    public ResourceProvider provideResources(Application context) {
        return new StringResourceProvider(context.getResources());
    }
}
