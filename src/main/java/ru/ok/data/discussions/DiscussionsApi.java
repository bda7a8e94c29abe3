package ru.ok.data.discussions;

import ru.ok.data.feed2.DataSource;

/**
 * The discussions.* calls (list, info, comments with their authors, adding a comment) as the
 * application graph names them.
 */
public interface DiscussionsApi extends DataSource {
}
