package com.google.firebase.database;

import com.firebase.client.FirebaseError;

/**
 * Stand-in for firebase-database's ValueEventListener (not served here). It is a listener of the
 * served legacy client com.firebase.client too, which hands its calls on here.
 */
public interface ValueEventListener extends com.firebase.client.ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);

    @Override
    default void onDataChange(com.firebase.client.DataSnapshot snapshot) {
        onDataChange(new DataSnapshot(snapshot));
    }

    @Override
    default void onCancelled(FirebaseError error) {
        onCancelled(new DatabaseError(error.getMessage()));
    }
}
