// Stand-in for the Realtime Database's value listener.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);
    void onCancelled(DatabaseError databaseError);
}
