package app.proto;

import com.google.protobuf.t_2;

/** A protobuf-lite message of the app's own; each message class says its size and writes itself. */
public abstract class ProtoEntity extends t_2 {
}
