package com.google.firebase.database;

import com.firebase.client.FirebaseError;

/**
 * Stand-in for firebase-database's ChildEventListener (not served here). It is a listener of the
 * served legacy client com.firebase.client too, which hands its calls on here.
 */
public interface ChildEventListener extends com.firebase.client.ChildEventListener {
    void onChildAdded(DataSnapshot dataSnapshot, String previousChildName);

    void onChildChanged(DataSnapshot dataSnapshot, String previousChildName);

    void onChildRemoved(DataSnapshot dataSnapshot);

    void onChildMoved(DataSnapshot dataSnapshot, String previousChildName);

    void onCancelled(DatabaseError databaseError);

    @Override
    default void onChildAdded(com.firebase.client.DataSnapshot snapshot, String previousChildName) {
        onChildAdded(new DataSnapshot(snapshot), previousChildName);
    }

    @Override
    default void onChildChanged(com.firebase.client.DataSnapshot snapshot, String previousChildName) {
        onChildChanged(new DataSnapshot(snapshot), previousChildName);
    }

    @Override
    default void onChildRemoved(com.firebase.client.DataSnapshot snapshot) {
        onChildRemoved(new DataSnapshot(snapshot));
    }

    @Override
    default void onChildMoved(com.firebase.client.DataSnapshot snapshot, String previousChildName) {
        onChildMoved(new DataSnapshot(snapshot), previousChildName);
    }

    @Override
    default void onCancelled(FirebaseError error) {
        // Only the message is passed on; the real DatabaseError also carries a code and details,
        // which this stub drops.
        onCancelled(new DatabaseError(error.getMessage()));
    }
}
