package playback;

import common.Releaser;

/** Holds a resource until the message that carries it is handled, which releases it. */
public final class ResourceHolder {
    public final Releaser resource;

    public ResourceHolder(Releaser resource) {
        this.resource = resource;
    }
}
