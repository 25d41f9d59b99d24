package app.installrequest;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play services' ModuleInstallRequest.Builder: collects the optional module APIs to install. */
public final class InstallRequestBuilder {
    public final List<Object> apis = new ArrayList<>();

    public InstallRequestBuilder(int kind, int flags) {
    }

    public List<Object> build() {
        return new ArrayList<>(apis);
    }
}
