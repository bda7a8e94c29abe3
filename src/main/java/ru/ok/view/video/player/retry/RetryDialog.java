/*
 * Shows a non-cancelable dialog with a message and two actions: retry, which dismisses and
 * notifies a RetryListener, and close, which finishes the hosting activity. The dialog window has
 * no title and a transparent background. Its content is centered and sized by dialogWidth once it
 * starts.
 */
package ru.ok.view.video.player.retry;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.ok.view.video.ResourceIds;

public class RetryDialog extends DialogFragment {

    /**
     * The shorter screen side minus 32 dp on each side. For example, a 1080×1920 px screen at
     * density 3 gives an inset of 96 px, so the width is 1080 − 192 = 888 px. Using the shorter
     * side keeps the width the same in both orientations.
     */
    public static int dialogWidth(FragmentActivity act) {
        Display display = act.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = Math.min(point.x, point.y);
        int inset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, act.getResources().getDisplayMetrics());
        return width - inset * 2;
    }

    public static RetryDialog newInstance(String message) {
        RetryDialog dlg = new RetryDialog();
        // With cancel disabled, back presses and outside taps do nothing, so only the two buttons
        // close the dialog.
        dlg.setCancelable(false);
        Bundle bnd = new Bundle();
        // The message is kept in the arguments so a recreated fragment can still read it in
        // onCreateView.
        bnd.putString("text", message);
        dlg.setArguments(bnd);
        return dlg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String text = getArguments().getString("text");
        View view = inflater.inflate(ResourceIds.LayoutIds.retry_dialog, container, false);
        TextView textView = (TextView) view.findViewById(ResourceIds.ViewIds.message);
        TextView btnRetry = (TextView) view.findViewById(ResourceIds.ViewIds.btn_retry);
        TextView close = (TextView) view.findViewById(ResourceIds.ViewIds.close);

        btnRetry.setText(ResourceIds.StringIds.retry);
        btnRetry.setOnClickListener(v -> {
            // the target fragment takes precedence over the hosting activity
            Object target = getParentFragment();
            if (target == null)
                target = getActivity();
            // The dialog is dismissed before the callback runs, so a listener that shows a new
            // RetryDialog does not overlap this one. If the host does not implement RetryListener,
            // the click only dismisses.
            dismiss();
            if (target instanceof RetryListener) {
                ((RetryListener) target).onRetry();
            }
        });

        close.setText(ResourceIds.StringIds.close);
        close.setOnClickListener(v -> {
            Activity act = getActivity();
            // When getActivity() returns null the click does nothing and the dialog stays open.
            if (act != null) {
                act.finish();
                dismiss();
            }
        });

        textView.setText(text);
        return view;
    }

    public void showRetry(FragmentManager fm, String tag) {
        // commitAllowingStateLoss lets the dialog appear even after the host saved its state; in
        // that case the dialog may be lost on restore.
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getView().getLayoutParams();
        lp.gravity = Gravity.CENTER;
        lp.width = dialogWidth(getActivity());
    }

    public interface RetryListener {
        void onRetry();
    }
}
