// Stand-in for Firebase Authentication: signs in any email and password, no server.
package com.google.firebase.auth;

import java.util.*;

public class FirebaseAuth {
    public interface AuthStateListener { void onAuthStateChanged(FirebaseAuth firebaseAuth); }

    private static final List<AuthStateListener> LISTENERS = new ArrayList<>();
    private static FirebaseUser user;

    public static FirebaseAuth getInstance() { return new FirebaseAuth(); }

    public FirebaseUser getCurrentUser() { return user; }

    public void addAuthStateListener(AuthStateListener l) { LISTENERS.add(l); l.onAuthStateChanged(this); }

    public void removeAuthStateListener(AuthStateListener l) { LISTENERS.remove(l); }

    /**
     * Unlike Firebase, this accepts any password, signs in synchronously and returns nothing
     * instead of a Task.
     */
    public void signInWithEmailAndPassword(String email, String password) {
        String uid = Integer.toHexString(email.hashCode());
        user = () -> uid;
        for (AuthStateListener l : LISTENERS) l.onAuthStateChanged(this);
    }
}
