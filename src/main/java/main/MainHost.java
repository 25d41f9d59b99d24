package main;

/**
 * The main screen that a sample-profile request reports back to once the profile is loaded.
 */
public interface MainHost {
}
