/*
 * Screen contract for showing a composer entity, with loading, error, enabled and dialog states.
 * It also takes a nested listener through which the screen reports title, subtitle and toggle
 * changes back to whoever set it.
 */
package ru.ok.presentation.views;

import ru.ok.core.composer.ComposerEntity;

public interface ScreenView {
    void dismissDialog();

    void showLoading();

    void showError(CharSequence charSequence);

    void showEntity(ComposerEntity entity);

    void setListener(ValueListener valueListener);

    void setEnabled(boolean enabled);

    void hideLoading();

    interface ValueListener {
        void onTitleChanged(CharSequence charSequence);

        void onToggled(boolean checked);

        void onSubtitleChanged(CharSequence charSequence);
    }
}
