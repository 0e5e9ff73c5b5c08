package com.google.firebase.database;

import com.firebase.client.Firebase;
import com.firebase.client.FirebaseException;

/**
 * Stand-in for firebase-database's DatabaseReference (not served here): hands each call on to a
 * reference of the served legacy client com.firebase.client.
 */
public class DatabaseReference {
    private final Firebase ref;

    DatabaseReference(Firebase ref) {
        this.ref = ref;
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(ref.child(path));
    }

    public DatabaseReference push() {
        return new DatabaseReference(ref.push());
    }

    public String getKey() {
        return ref.getKey();
    }

    /**
     * Returns nothing, where the real setValue returns a Task<Void>, so no completion listener can
     * be attached.
     */
    public void setValue(Object value) {
        try {
            ref.setValue(value);
        } catch (FirebaseException e) {
            throw new DatabaseException(e.getMessage(), e);
        }
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        ref.addValueEventListener(listener);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        ref.addChildEventListener(listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        ref.removeEventListener(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        ref.removeEventListener(listener);
    }
}
