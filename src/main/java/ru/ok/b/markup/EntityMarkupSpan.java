/*
 * A markup span that ties a range of text to an entity, holding an integer entity type, an entity
 * id and a ref string on top of the inherited offsets. It travels through a Parcel, where
 * writeToParcel and the Parcel constructor must keep the same field order: start and end first via
 * the superclass, then type, id and ref.
 */
package ru.ok.b.markup;

import android.os.Parcel;

public class EntityMarkupSpan extends MarkupSpan {
    public static final Creator<EntityMarkupSpan> CREATOR;
    int entityType;
    String entityId;
    String ref;

    static {
        CREATOR = new Creator() {

            public EntityMarkupSpan[] createArray(int size) {
                return new EntityMarkupSpan[size];
            }

            public EntityMarkupSpan create(Parcel parcel) {
                return new EntityMarkupSpan(parcel);
            }

            @Override  // android.os.Parcelable$Creator
            public Object createFromParcel(Parcel parcel) {
                return this.create(parcel);
            }

            @Override  // android.os.Parcelable$Creator
            public Object[] newArray(int size) {
                return this.createArray(size);
            }
        };
    }

    /**
     * Package-private no-arg constructor used by EntityMarkupSpanSerializer, which creates the
     * instance first and then assigns the fields directly.
     */
    EntityMarkupSpan() {
    }

    public EntityMarkupSpan(int entityType, String entityId, String ref) {
        super();
        this.entityType = entityType;
        this.entityId = entityId;
        this.ref = ref;
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side misaligns every
     * later field in the Parcel.
     */
    protected EntityMarkupSpan(Parcel in) {
        super(in);
        this.entityType = in.readInt();
        this.entityId = in.readString();
        this.ref = in.readString();
    }

    public int getEntityType() {
        return this.entityType;
    }

    public String getEntityId() {
        return this.entityId;
    }

    public String getRef() {
        return this.ref;
    }

    @Override
    public String toString() {
        return "EntityMarkupSpan{entityType=" + this.entityType + ", entityId=\'" + this.entityId + '\'' + ", ref=\'" + this.ref + '\'' + '}';
    }

    @Override  // ru.ok.b.markup.MarkupSpan
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.entityType);
        dest.writeString(this.entityId);
        dest.writeString(this.ref);
    }
}
