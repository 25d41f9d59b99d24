/*
 * Plain mutable holder pairing a name with an untyped extras map.
 */
package app.event;

import java.util.Map;

public final class EventParams {
    public String name;
    public Map extras;
}
