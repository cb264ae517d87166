// Stand-in for the Realtime Database's error, only a type here.
package com.google.firebase.database;

public class DatabaseError {
}
