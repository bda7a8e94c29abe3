/*
 * Immutable holder of locally composed data, tagged with the type and id of the context it was
 * composed in; ComposedContentSerializer writes and reads these three fields in a fixed order.
 */
package ru.ok.composer;

public class ComposedContent<TLocalData> {
    public final String composingContextId;
    public final String composingContextType;
    public final TLocalData data;

    /**
     * Arguments run type, id, data, the same order in which the serializer reads the fields.
     */
    public ComposedContent(String composingContextType, String composingContextId, TLocalData data) {
        this.composingContextType = composingContextType;
        this.composingContextId = composingContextId;
        this.data = data;
    }

    public String toString() {
        return "ComposedContent{composingContextType='" + this.composingContextType + '\'' + ", composingContextId='" + this.composingContextId + '\'' + ", data=" + this.data + '}';
    }
}
