/*
 * Shows a ComposerEntity in a MessageComposerView and forwards the view's text edits, send clicks
 * and toggle changes to a ValueListener set by the presenter. onCreateView registers the fragment
 * as the view's listener and assigns composerView, so any ScreenView method that touches the view
 * needs it to have been created first. inputWasEdited survives recreation through the saved-state
 * bundle and stops showEntity from replacing text. Subclasses change the layout through
 * getLayoutId, which must still contain message_composer_view.
 */
package ru.ok.view.composing;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.ok.core.composer.ComposerEntity;
import ru.ok.presentation.views.ScreenView;

public class MessageComposerFragment extends Fragment implements ScreenView, ScreenView.ValueListener {

	protected MessageComposerView composerView;
	/**
	 * While false, showEntity overwrites the text. The view reports programmatic setText too, so
	 * any setText call outside showEntity also sets it. It is saved under "iwe".
	 */
	private boolean inputWasEdited = false;
	private ValueListener listener;

	@Override
	public void showLoading() {
		FragmentActivity activity = getActivity();
		// Skipped while detached; when it runs, KeyboardHelper listeners are also notified.
		if (activity != null)
			KeyboardHelper.hideKeyboard(activity);
	}

	@Override
	public void hideLoading() {
		composerView.setEmojiToggleVisibility(false);
	}

	@Override
	public void showError(CharSequence errorText) {
		// The error text goes into the input field, so through the text watcher inputWasEdited
		// becomes true and later showEntity calls keep that text.
		composerView.setText(errorText);
	}

	@Override
	public void showEntity(ComposerEntity entity) {
		composerView.setHint(entity.hint);
		composerView.setEnabled(entity.enabled);
		// A disabled entity is drawn at 30% opacity and an enabled one at full opacity.
		final float value = entity.enabled ? 1.0f : 0.3f;
		composerView.setAlpha(value);
		if (!inputWasEdited) {
			composerView.setText(entity.text);
			// The setText above fires the view's text watcher, which calls onTitleChanged and sets
			// the flag to true. Resetting it here means only later changes count as edits.
			inputWasEdited = false;
		}
	}

	@Override
	public void setListener(ValueListener listener) {
		this.listener = listener;
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Only the send button's own flag changes; the view combines it with its overall enabled
		// state.
		composerView.setSendButtonEnabled(enabled);
	}

	@Override
	public void dismissDialog() {
		composerView.setEmojiToggleVisibility(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view.
		final View result = inflater.inflate(getLayoutId(), container, false);
		composerView = result.findViewById(R.id.message_composer_view);
		composerView.setListener(this);
		return result;
	}

	protected int getLayoutId() {
		return R.layout.fragment_message_composer;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Defaults to false when the bundle has no entry under this key.
			inputWasEdited = savedInstanceState.getBoolean("iwe", false);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("iwe", inputWasEdited);
	}

	@Override
	public void onTitleChanged(CharSequence title) {
		// Runs for every text change, typed or set in code, which is why showEntity resets the
		// flag after its own setText.
		inputWasEdited = true;
		if (listener != null) {
			listener.onTitleChanged(title);
		}
	}

	@Override
	public void onSubtitleChanged(CharSequence subtitle) {
		if (listener != null) {
			listener.onSubtitleChanged(subtitle);
		}
	}

	@Override
	public void onToggled(boolean flag) {
		if (listener != null) {
			listener.onToggled(flag);
		}
	}
}
