package ru.ok.domain.loading;

import ru.ok.model.error.ErrorInfo;

/**
 * Paging state of one direction (values of LoadStateDef) and, for a failure, its error.
 */
public class LoadState {
    @LoadStateDef
    public final int state;
    public final ErrorInfo error;

    public LoadState(@LoadStateDef int state, ErrorInfo error) {
        this.state = state;
        this.error = error;
    }

    @Override
    public String toString() {
        return "LoadState{state=" + state + ", error=" + error + '}';
    }
}
