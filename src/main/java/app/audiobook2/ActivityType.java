/*
 * Seven movement states, ranging from being in a vehicle to standing still or unknown.
 */
package app.audiobook2;

public enum ActivityType {
    IN_VEHICLE, ON_BICYCLE, ON_FOOT, WALKING, RUNNING, STILL, UNKNOWN
}
