package ru.ok.lite.di;

import ru.ok.data.feed2.DataSource;
import ru.ok.data.discussion.DiscussionInfoLoader;
import ru.ok.composer.ComposedEntityStore;

public class DataModule {

    /**
     * This method is package-private, so only code in ru.ok.lite.di can call it directly.
     */
    ComposedEntityStore provideDataAdapter(DataSource dataSource) {
        return new DiscussionInfoLoader(dataSource);
    }
}
