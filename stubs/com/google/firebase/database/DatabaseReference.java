// Stand-in for the Realtime Database's reference: a path in the in-memory tree.
package com.google.firebase.database;

import java.util.*;

public class DatabaseReference {
    private static final Map<String, Object> ROOT = new HashMap<>();
    private static long pushed;
    private final DatabaseReference parent;
    private final String key;

    DatabaseReference(DatabaseReference parent, String key) { this.parent = parent; this.key = key; }

    public DatabaseReference child(String key) { return new DatabaseReference(this, key); }

    /**
     * Keys come from a shared counter, giving -1, -2 and so on, not Firebase's generated push IDs.
     */
    public DatabaseReference push() { return child("-" + ++pushed); }

    public void setValue(Object value) { parent.node().put(key, value); }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object value = parent == null ? ROOT : parent.node().get(key);
        listener.onDataChange(() -> value);
    }

    private Map<String, Object> node() {
        return parent == null ? ROOT : (Map<String, Object>) parent.node().computeIfAbsent(key, k -> new HashMap<>());
    }
}
