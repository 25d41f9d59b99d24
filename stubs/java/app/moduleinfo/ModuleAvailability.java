package app.moduleinfo;

/** Stand-in for Play services' ModuleAvailabilityResponse: whether the asked modules are installed. */
public final class ModuleAvailability {
    public final boolean areModulesAvailable;

    public ModuleAvailability(boolean areModulesAvailable) {
        this.areModulesAvailable = areModulesAvailable;
    }
}
