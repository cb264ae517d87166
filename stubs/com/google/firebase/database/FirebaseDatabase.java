// Stand-in for the Firebase Realtime Database: one tree in memory, no server.
package com.google.firebase.database;

public class FirebaseDatabase {
    public static FirebaseDatabase getInstance() { return new FirebaseDatabase(); }

    public DatabaseReference getReference() { return new DatabaseReference(null, null); }
}
