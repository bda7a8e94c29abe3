/*
 * Pairs a DiscussionInfo with a map of named extra values; both are assigned once in the
 * constructor and stored as given, so a caller's later change to the map is seen here.
 */
package ru.ok.data.feed2;

import java.util.Map;

import ru.ok.discussion.DiscussionInfo;

public class CommandResult {

    public final DiscussionInfo value;

    public final Map<String, Object> params;

    public CommandResult(DiscussionInfo value, Map<String, Object> params) {
        this.value = value;
        this.params = params;
    }

}
