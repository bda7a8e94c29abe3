/*
 * A ProtocolMessage extended with an int position, constructed from an existing message passed to
 * the superclass.
 */
package ru.ok.b.model;

public class PositionedEntity extends ProtocolMessage {
    int position;

    PositionedEntity() {
    }

    public PositionedEntity(ProtocolMessage entity, int position) {
        super(entity);
        this.position = position;
    }

    public int getPosition() {
        return this.position;
    }
}
