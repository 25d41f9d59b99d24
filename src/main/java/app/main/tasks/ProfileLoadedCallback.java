package app.main.tasks;

/**
 * Receives the outcome of SampleProfileViewModel.loadSampleProfile.
 */
public interface ProfileLoadedCallback {
}
