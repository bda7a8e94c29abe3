package ru.ok.arch.lifecycle;

import android.arch.lifecycle.g;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.a.n;

public abstract class ResultFragment extends g {

    private static int instanceCounter;

    private final int instanceId = ++instanceCounter;
    private final String simpleName = getClass().getSimpleName();

    public static void startForResult(ResultFragment resultFragment,
                                      n fm,
                                      String tag,
                                      Intent intent,
                                      int requestCode) {
        // The request code and intent travel in the arguments, so n() can read them back in both
        // a() overrides.
        Bundle args = new Bundle();
        args.putInt("request-code", requestCode);
        args.putParcelable("intent", intent);
        resultFragment.g(args);
        fm.a().a(resultFragment, tag).e();
    }

    @Override
    public void B() {
        super.B();
        // Remove this fragment and deliver the stored result once resumed
        if (result != null) {
            // The removal is requested before onResult runs.
            t().a().a(this).c();
            onResult(result.requestCode, result.resultCode, result.data, result.request);
        }
    }

    /**
     * Holds the one matching result until B() passes it on.
     */
    private static class Result {

        final int requestCode;
        final int resultCode;
        final Intent data;
        final Intent request;

        Result(int requestCode, int resultCode, Intent data, Intent request) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
            this.request = request;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "requestCode=" + requestCode +
                    ", resultCode=" + resultCode +
                    ", data=" + data +
                    ", request=" + request +
                    '}';
        }
    }

    private Result result;

    @Override
    public final void a(int requestCode, int resultCode, Intent data) {
        // Results with other request codes are dropped.
        int requestedCode = n().getInt("request-code");
        if (requestCode == requestedCode) {
            Intent request = (Intent) n().getParcelable("intent");
            // This is only stored here, and a later matching result replaces it before B()
            // delivers it.
            result = new Result(requestCode, resultCode, data, request);
        }
    }

    /**
     * request is the request code, and origin is the intent given to startForResult.
     */
    protected abstract void onResult(int request, int resultCode, Intent data, Intent origin);

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // Skipped when state is restored, so a recreated fragment does not issue the call again.
        if (savedInstanceState == null) {
            a((Intent) n().getParcelable("intent"), n().getInt("request-code"));
        }
    }

    @Override
    public void b(Bundle outState) {
        super.b(outState);
        outState.putBoolean("i-am-alive", true);
    }
}
