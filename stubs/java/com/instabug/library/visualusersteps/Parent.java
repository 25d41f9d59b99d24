// Stand-in for the Instabug SDK's user-steps screen record (com.instabug.library:instabug-core), which no registry
// here serves: the screen a group of user steps happened on.
package com.instabug.library.visualusersteps;

public class Parent {
    private final String id;
    private final String screenName;
    private volatile String screenshotId;

    public Parent(String id, String screenName) {
        this.id = id;
        this.screenName = screenName;
    }

    public String getId() {
        return id;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getScreenshotId() {
        return screenshotId;
    }

    public void setScreenshotId(String screenshotId) {
        this.screenshotId = screenshotId;
    }
}
