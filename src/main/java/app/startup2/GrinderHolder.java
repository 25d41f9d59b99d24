/*
 * Holds one MeatGrinder, created when this class is first initialized and shared by every reader
 * of the field.
 */
package app.startup2;

import com.bellador.app.MeatGrinder;

public abstract class GrinderHolder {
    public static final MeatGrinder grinder = new MeatGrinder();
}
