/*
 * Base model with type code 1 wrapping one text markup attachment; the no-argument constructor
 * leaves it for the serializer to fill.
 */
package ru.ok.mediatopic;

import ru.ok.b.markup.TextMarkup;

public final class AttachmentModel extends BaseModel {

    TextMarkup attachment;

    AttachmentModel() {
        super(1);
    }

    public AttachmentModel(TextMarkup attachment) {
        super(1);
        this.attachment = attachment;
    }

    public TextMarkup getAttachment() {
        return attachment;
    }
}
