package ml;

/** Runner of the on-device models of app events. */
public final class ModelRunner {
    public static final ModelRunner INSTANCE = new ModelRunner();

    private ModelRunner() {
    }
}
