package com.google.firebase.database;

/**
 * Stand-in for firebase-database's DatabaseError (not served here): carries the legacy client's
 * error message.
 */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
