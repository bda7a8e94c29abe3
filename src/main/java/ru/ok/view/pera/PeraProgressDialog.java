package ru.ok.view.pera;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.a.h;

public class PeraProgressDialog extends h {

    /**
     * The dialog is built from the Context that q() returns.
     */
    @Override
    public Dialog d(Bundle savedInstanceState) {
        ProgressDialog progressDialog = new ProgressDialog(q());
        b(false);
        return progressDialog;
    }

}
