/*
 * Declares how a host shows a prompt for one BaseAppRef, dismisses it, and registers the listener
 * that receives the choice.
 */
package ru.ok.ext.login.ui;

import ru.ok.app.ref.BaseAppRef;

public interface ExtLoginCallbacks {
    interface ExtLoginChoiceListener {
        void onAccountChosen(boolean createNew, BaseAppRef appRef);
    }

    void setPromptListener(ExtLoginChoiceListener promptListener);

    void showPrompt(BaseAppRef accountInfo);

    void dismiss();
}
