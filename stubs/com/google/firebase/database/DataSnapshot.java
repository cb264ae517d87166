// Stand-in for the Realtime Database's snapshot of a value.
package com.google.firebase.database;

public interface DataSnapshot {
    Object getValue();
}
