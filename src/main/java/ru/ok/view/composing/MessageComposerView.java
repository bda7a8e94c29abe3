/*
 * A compound input row that inflates an EditText, a send button and an emoji CheckBox into itself
 * and listens to all three. Text changes, send clicks and toggle changes become onTitleChanged,
 * onSubtitleChanged with the current text, and onToggled on the ValueListener, and each is dropped
 * while no listener is set. The send button is enabled only when both the view and the separate
 * sendButtonEnabled flag are enabled.
 */
package ru.ok.view.composing;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import ru.ok.presentation.views.ScreenView;

public class MessageComposerView extends ConstraintLayout implements TextWatcher, View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	private final EditText editText;
	private final View sendButton;
	private final CheckBox emojiToggle;
	/**
	 * Starts true, so the send button follows setEnabled until setSendButtonEnabled is called.
	 */
	private boolean sendButtonEnabled = true;

	private ScreenView.ValueListener listener;

	public MessageComposerView(Context context) {
		this(context, null);
	}

	public MessageComposerView(Context context, AttributeSet attrs) {
		// Passes messageComposerViewStyle as the default style attribute, so a theme can style the
		// view.
		this(context, attrs, R.attr.messageComposerViewStyle);
	}

	public MessageComposerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Passing this as the root attaches the inflated children directly, so the findViewById
		// calls below find them.
		inflate(context, R.layout.view_message_composer, this);

		editText = findViewById(R.id.new_message_text);
		sendButton = findViewById(R.id.send_button);
		emojiToggle = findViewById(R.id.btn_add_smile);

		emojiToggle.setOnCheckedChangeListener(this);
		sendButton.setOnClickListener(this);
		// The watcher also fires for setText, so text set in code reaches the listener as
		// onTitleChanged.
		editText.addTextChangedListener(this);
	}

	public EditText getEditText() {
		return editText;
	}


	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		editText.setEnabled(enabled);
		// For example, after setSendButtonEnabled(false), setEnabled(true) still leaves the send
		// button disabled.
		sendButton.setEnabled(enabled && sendButtonEnabled);
		emojiToggle.setEnabled(enabled);
	}

	public void setHint(CharSequence hint) {
		editText.setHint(hint);
	}

	public void setText(CharSequence text) {
		editText.setText(text);
	}

	public void setListener(ScreenView.ValueListener listener) {
		this.listener = listener;
	}

	public void setSendButtonEnabled(boolean enabled) {
		sendButtonEnabled = enabled;
		// For example, with the view disabled, enabling the send button gives realEnabled false
		// and an alpha of 0.5.
		final boolean realEnabled = isEnabled() && sendButtonEnabled;
		sendButton.setEnabled(realEnabled);
		sendButton.setAlpha(realEnabled ? 1.0f : 0.5f);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (listener != null) {
			// Passes the whole current text, not just the changed range.
			listener.onTitleChanged(s);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void onClick(View view) {
		if (view == sendButton && listener != null) {
			// The text is passed as a String and the field is not cleared here.
			listener.onSubtitleChanged(editText.getText().toString());
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (listener != null) {
			// Fires both for taps and for checked changes made in code.
			listener.onToggled(isChecked);
		}
	}

	public void setEmojiToggleVisibility(boolean visible) {
		// GONE also removes the toggle from layout, so it takes no space.
		emojiToggle.setVisibility(visible ? VISIBLE : GONE);
	}
}
