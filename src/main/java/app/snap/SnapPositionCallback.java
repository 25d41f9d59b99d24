package app.snap;

import kotlin.jvm.functions.Function1;

/** Told the adapter position of the item a snap helper has settled on (ScrollPositionListener calls it). */
public interface SnapPositionCallback extends Function1<Object, Object> {
}
