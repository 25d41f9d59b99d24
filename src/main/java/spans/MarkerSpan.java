package spans;

/** Marks a range whose lines the justifier aligns on their own (opposite side or with a margin). */
public class MarkerSpan {
}
