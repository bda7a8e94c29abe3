/*
 * Traverses a graph of objects linked by string keys through a shared map, visiting each reachable
 * object once in breadth-first order. Each object that implements LinkProvider adds its link keys
 * to a queue. Keys are then resolved through the map. The seen set, queue and buffer are reset at
 * the end, so one walker can run walk several times.
 */
package ru.ok.model.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

/**
 * Class for traversing recursive links in reference-linked object graph.
 */
public class ObjectGraphWalker {
    /**
     * Holds keys already visited; it is checked before a visit, so cycles end.
     */
    private final Set<String> seen = new HashSet<>();
    private final Queue<String> pending = new LinkedList<>();
    /**
     * Reusable buffer, cleared before each object adds its link keys.
     */
    private final ArrayList<String> collector = new ArrayList<>();

    private final Map<String, Object> fields;

    public ObjectGraphWalker(Map<String, Object> fields) {
        this.fields = fields;
    }

    public void walk(String reference, Object value, FieldVisitor visitor) {
        Object object = value;
        String fieldKey = reference;

        while (object != null) {
            // A null key is always visited and never recorded. For example, if A links B and C and
            // B links A, the walk visits A, B and C, and skips A the second time.
            boolean ok = fieldKey == null || !this.seen.contains(fieldKey);
            if (ok) {
                // Visit object
                visitor.accept(fieldKey, object);

                if (fieldKey != null) {
                    this.seen.add(fieldKey);
                }

                // Collect keys for the next iteration
                this.collector.clear();
                if (object instanceof LinkProvider) {
                    ((LinkProvider) object).collectLinkKeys(this.collector);
                }

                for (String key : this.collector) {
                    this.pending.add(key);
                }
            }

            // Pops queued keys until one maps to a non-null object; missing keys are dropped, and
            // an empty queue ends the outer loop.
            object = null;
            while (!this.pending.isEmpty()) {
                fieldKey = this.pending.poll();

                object = fields.get(fieldKey);
                if (object != null) {
                    break;
                }
            }
        }

        // Resets the state so the next walk starts with nothing seen.
        this.seen.clear();
        this.pending.clear();
        this.collector.clear();
    }
}
