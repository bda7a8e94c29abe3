package ru.ok.view.pera;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class PeraProgressDialog extends DialogFragment {

    /**
     * The dialog is built from the Context that getContext() returns.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        setCancelable(false);
        return progressDialog;
    }

}
