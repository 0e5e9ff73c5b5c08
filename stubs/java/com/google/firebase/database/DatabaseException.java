package com.google.firebase.database;

/**
 * Stand-in for firebase-database's DatabaseException (not served here): a value the database
 * could not write or read.
 */
public class DatabaseException extends RuntimeException {
    DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
