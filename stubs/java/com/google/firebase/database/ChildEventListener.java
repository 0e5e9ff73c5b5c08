package com.google.firebase.database;

/**
 * Stand-in for firebase-database's ChildEventListener (not served here).
 */
public interface ChildEventListener {
    void onChildAdded(DataSnapshot dataSnapshot, String previousChildName);

    void onChildChanged(DataSnapshot dataSnapshot, String previousChildName);

    void onChildRemoved(DataSnapshot dataSnapshot);

    void onChildMoved(DataSnapshot dataSnapshot, String previousChildName);

    void onCancelled(DatabaseError databaseError);
}
