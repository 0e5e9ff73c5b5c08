package com.google.firebase.database;

/**
 * Stand-in for firebase-database's ValueEventListener (not served here).
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
