package ru.ok.view.emoji.legacy;

import android.app.Activity;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import ru.ok.view.emoji.legacy.container.LinearPanelLayout;
import ru.ok.view.emoji.legacy.utils.KeyboardUtils;

/**
 * Shows the registered panels (such as the emoji panel) below the composer, in place of the soft
 * keyboard and with the keyboard's height. It follows the keyboard through the container's size
 * changes: the keyboard showing hides the panel, and the callback hears of every change of the
 * keyboard's visibility.
 */
public final class PanelHost implements EmojiViewListener {

    /**
     * Keyboards shorter than this are taken for a hidden keyboard (insets, bars).
     */
    private static final int KEYBOARD_MIN_HEIGHT_DP = 100;
    /**
     * Panel height used until the keyboard has been seen once.
     */
    private static final int DEFAULT_PANEL_HEIGHT_DP = 260;

    private final Activity activity;
    private final PanelListener container;
    private final EditText editText;
    private final Callback callback;
    private final List<Panel> panels = new ArrayList<>();
    private final Rect visibleFrame = new Rect();

    private Panel shownPanel;
    private boolean keyboardVisible;
    private int keyboardHeight;

    public PanelHost(Activity activity, LinearPanelLayout container, EditText editText, Callback callback) {
        this.activity = activity;
        this.container = container;
        this.editText = editText;
        this.callback = callback;
        this.keyboardHeight = dp(DEFAULT_PANEL_HEIGHT_DP);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    public void addPanel(Panel panel) {
        if (!panels.contains(panel)) {
            panels.add(panel);
        }
    }

    /**
     * Hides the keyboard and shows the panel with the keyboard's last height.
     */
    public void showPanel(Panel panel) {
        addPanel(panel);
        if (keyboardVisible) {
            KeyboardUtils.hideKeyboard(activity, editText.getWindowToken());
        }
        if (shownPanel != null && shownPanel != panel) {
            container.hidePanel((View) shownPanel);
        }
        shownPanel = panel;
        container.showPanel((View) panel, keyboardHeight);
    }

    /**
     * Hides the panel that is shown, if any.
     */
    public void hidePanel() {
        if (shownPanel != null) {
            container.hidePanel((View) shownPanel);
            shownPanel = null;
        }
    }

    public boolean isPanelShown() {
        return shownPanel != null;
    }

    @Override
    public void onViewReady(View view) {
        updateKeyboardState(view);
    }

    @Override
    public void onIndexSelected(int height) {
        updateKeyboardState(activity.getWindow().getDecorView());
    }

    /**
     * The keyboard takes the part of the window below the visible frame.
     */
    private void updateKeyboardState(View view) {
        View root = view.getRootView();
        root.getWindowVisibleDisplayFrame(visibleFrame);
        int covered = root.getHeight() - visibleFrame.bottom;
        boolean visible = covered > dp(KEYBOARD_MIN_HEIGHT_DP);
        if (visible) {
            keyboardHeight = covered;
        }
        if (visible != keyboardVisible) {
            keyboardVisible = visible;
            if (visible) {
                hidePanel();
            }
            callback.onKeyboardVisibilityChanged(visible);
        }
    }

    /**
     * The container that holds the shown panel.
     */
    public interface PanelListener {
        void hidePanel(View panel);

        void showPanel(View panel, int height);
    }

    public interface Callback {
        void onKeyboardVisibilityChanged(boolean visible);
    }

    /**
     * Decides whether a press of the panel's delete key deletes (and gives feedback).
     */
    public interface HapticPolicy extends EmojiPanelView.HapticPolicy {
    }
}
