/*
 * Unlike the real DataSnapshot, this one offers no getKey, getRef or child lookup; only the calls
 * below exist.
 */
package com.google.firebase.database;

import com.firebase.client.FirebaseException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for firebase-database's DataSnapshot (not served here): wraps a snapshot of the served
 * legacy client com.firebase.client.
 */
public class DataSnapshot {
    private final com.firebase.client.DataSnapshot snapshot;

    DataSnapshot(com.firebase.client.DataSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public boolean exists() {
        return snapshot.exists();
    }

    public Object getValue() {
        return snapshot.getValue();
    }

    public <T> T getValue(Class<T> valueType) {
        try {
            return snapshot.getValue(valueType);
        } catch (FirebaseException e) {
            throw new DatabaseException(e.getMessage(), e);
        }
    }

    public long getChildrenCount() {
        return snapshot.getChildrenCount();
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (com.firebase.client.DataSnapshot child : snapshot.getChildren()) {
            children.add(new DataSnapshot(child));
        }
        return children;
    }
}
