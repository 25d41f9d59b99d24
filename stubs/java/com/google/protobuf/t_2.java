// Stand-in for protobuf-lite's message base class under its minified name (a shaded copy inside
// another SDK; not served under this name). Only the members the app calls: i(schema) = the
// serialized size, j(output) = write the message to an output.
package com.google.protobuf;

import java.io.IOException;

public abstract class t_2 {
    public abstract int i(Object schema);

    public abstract void j(j_2 output) throws IOException;
}
