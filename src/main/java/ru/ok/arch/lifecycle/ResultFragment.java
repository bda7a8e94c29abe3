/*
 * Runs an activity for a result from inside a fragment. startForResult packs the request into
 * arguments and adds the fragment. onCreate starts the activity, and onActivityResult keeps a
 * result only if its request code matches. onResume then removes the fragment and hands the result
 * to the subclass's onResult, along with the original intent.
 */
package ru.ok.arch.lifecycle;

import android.support.v4.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

public abstract class ResultFragment extends Fragment {

    private static int instanceCounter;

    /**
     * Each new instance takes the next counter value, starting from 1.
     */
    private final int instanceId = ++instanceCounter;
    private final String simpleName = getClass().getSimpleName();

    public static void startForResult(ResultFragment resultFragment,
                                      FragmentManager fm,
                                      String tag,
                                      Intent intent,
                                      int requestCode) {
        // The request code and intent travel in the arguments, so getArguments() can read them back in both
        // onActivityResult() and onCreate().
        Bundle args = new Bundle();
        args.putInt("request-code", requestCode);
        args.putParcelable("intent", intent);
        resultFragment.setArguments(args);
        // commitNow runs the add at once, not at some later point.
        fm.beginTransaction().add(resultFragment, tag).commitNow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Remove this fragment and deliver the stored result once resumed
        if (result != null) {
            // The removal uses commit(), so it is only queued here. onResult runs right away,
            // before the fragment is gone.
            getFragmentManager().beginTransaction().remove(this).commit();
            onResult(result.requestCode, result.resultCode, result.data, result.request);
        }
    }

    /**
     * Holds the one matching result until onResume() passes it on.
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
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result whose request code differs from the stored one is dropped.
        int requestedCode = getArguments().getInt("request-code");
        if (requestCode == requestedCode) {
            Intent request = (Intent) getArguments().getParcelable("intent");
            // This is only stored here, and a later matching result replaces it before onResume()
            // delivers it.
            result = new Result(requestCode, resultCode, data, request);
        }
    }

    protected abstract void onResult(int request, int resultCode, Intent data, Intent origin);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null only on the first creation. A fragment recreated from saved
        // state does not launch the activity again.
        if (savedInstanceState == null) {
            startActivityForResult((Intent) getArguments().getParcelable("intent"), getArguments().getInt("request-code"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("i-am-alive", true);
    }
}
