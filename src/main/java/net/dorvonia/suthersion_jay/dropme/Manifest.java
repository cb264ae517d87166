/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package net.dorvonia.suthersion_jay.dropme;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "net.dorvonia.suthersion_jay.dropme.permission.C2D_MESSAGE";
    }
}
