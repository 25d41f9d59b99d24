// Stand-in for the Instabug SDK's connection kind (com.instabug.library:instabug-core), which no registry here
// serves: how a request is sent (its name, such as "normal" or "multipart").
package com.instabug.library.networkv2.connection;

public class RequestConnection {
    private final String name;

    public RequestConnection(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
