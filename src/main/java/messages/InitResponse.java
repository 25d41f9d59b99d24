package messages;

import java.util.Map;

/** The answer to an app instance's initialisation. */
public class InitResponse {
    public String name;
    public AppOptions options;
    public Boolean dataCollectionEnabled;
    public Map pluginConstants;
}
