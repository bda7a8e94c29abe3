package ru.ok.core.reshare;

import ru.ok.model.state.LikeInfoState;

/**
 * Gives the current reshare state for the content with the given key, starting from the state
 * the item carries.
 */
public interface LikeInfoStateProvider {
    LikeInfoState resolve(LikeInfoState reshareInfo, String key);
}
