package app.tasks;

import android.os.IInterface;

/** The remote side of a controller connection. */
public interface ClientBinder extends IInterface {
}
