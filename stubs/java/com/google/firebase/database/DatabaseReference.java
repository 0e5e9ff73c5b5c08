package com.google.firebase.database;

import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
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

    public void setValue(Object value) {
        try {
            ref.setValue(value);
        } catch (FirebaseException e) {
            throw new DatabaseException(e.getMessage(), e);
        }
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        ref.addValueEventListener(new com.firebase.client.ValueEventListener() {
            @Override
            public void onDataChange(com.firebase.client.DataSnapshot snapshot) {
                listener.onDataChange(new DataSnapshot(snapshot));
            }

            @Override
            public void onCancelled(FirebaseError error) {
                listener.onCancelled(new DatabaseError(error.getMessage()));
            }
        });
        return listener;
    }

    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        ref.addChildEventListener(new com.firebase.client.ChildEventListener() {
            @Override
            public void onChildAdded(com.firebase.client.DataSnapshot snapshot, String previousChildName) {
                listener.onChildAdded(new DataSnapshot(snapshot), previousChildName);
            }

            @Override
            public void onChildChanged(com.firebase.client.DataSnapshot snapshot, String previousChildName) {
                listener.onChildChanged(new DataSnapshot(snapshot), previousChildName);
            }

            @Override
            public void onChildRemoved(com.firebase.client.DataSnapshot snapshot) {
                listener.onChildRemoved(new DataSnapshot(snapshot));
            }

            @Override
            public void onChildMoved(com.firebase.client.DataSnapshot snapshot, String previousChildName) {
                listener.onChildMoved(new DataSnapshot(snapshot), previousChildName);
            }

            @Override
            public void onCancelled(FirebaseError error) {
                listener.onCancelled(new DatabaseError(error.getMessage()));
            }
        });
        return listener;
    }
}
