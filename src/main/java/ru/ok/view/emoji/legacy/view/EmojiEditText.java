/*
 * An EditText that runs all the text it is given, pasted text included, through sticker-URL
 * normalizing, emoji formatting and decoration sized to its font before showing it.
 */
package ru.ok.view.emoji.legacy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import ru.ok.view.emoji.legacy.EmojiUtils;
import ru.ok.view.emoji.legacy.image.EmojiManager;
import ru.ok.view.emoji.legacy.image.StickerUrlBuilder;

public class EmojiEditText extends EditText {

    public EmojiEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public EmojiEditText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public boolean onTextContextMenuItem(int itemId) {
        // After the paste, the whole text is set again so the pasted part gets the same
        // processing. The cursor is read first and put back afterwards, but only when the text is
        // non-empty.
        boolean result = super.onTextContextMenuItem(itemId);
        if (itemId == android.R.id.paste) {
            int cursor = getSelectionStart();
            setText(getText());
            if (length() > 0) {
                setSelection(cursor);
            }
        }
        return result;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // When getEditableText returns null the text is passed through unprocessed. Formatting
        // gets no sticker listener here, unlike in EmojiTextView.
        if (getEditableText() != null) {
            Context context = getContext();
            text = StickerUrlBuilder.normalize(text);
            text = EmojiManager.getInstance().formatText(context, text, null);
            text = EmojiUtils.getInstance().decorate(context, text, getPaint().getFontMetricsInt());
            EmojiManager.getInstance().bindText(this, text);
            super.setText(text, type);
        } else {
            super.setText(text, type);
        }
    }

}
