/*
 * Supplies the Application given at construction and a Context that stays null until setContext is
 * called; before that, the context factory rejects it.
 */
package ru.ok.app.di;

import android.app.Application;
import android.content.Context;

public class AppModule
{
    private final Application application;

    public AppModule(Application application)
    {
        this.application = application;
    }

    public Application provideApplication()
    {
        return application;
    }

    public void setContext(Context context)
    {
        this.context = context;
    }

    private Context context;

    public Context provideContext()
    {
        return context;
    }
}
