/*
 * Holds the MAPS_RECEIVE permission name string inside a nested permission class.
 */
package com.tordelia.smscontroller;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE = "com.tordelia.smscontroller.permission.MAPS_RECEIVE";
    }
}
