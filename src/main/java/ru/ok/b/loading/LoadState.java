/*
 * Holds a request result beside a condition variable for signalling readiness; result is volatile
 * so a write on one thread is seen by others.
 */
package ru.ok.b.loading;

import android.os.ConditionVariable;

import ru.ok.auth.RequestInfo;

public class LoadState
{
    public final ConditionVariable ready = new ConditionVariable();
    public volatile RequestInfo result;
}
