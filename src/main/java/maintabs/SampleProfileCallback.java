package maintabs;

import app.main.tasks.ProfileLoadedCallback;

import main.MainHost;

/**
 * The main screen as the sample-profile loading sees it: the callback handed to
 * SampleProfileViewModel.loadSampleProfile and the owner DispatchingCallback reports to.
 */
public interface SampleProfileCallback extends ProfileLoadedCallback, MainHost {
}
