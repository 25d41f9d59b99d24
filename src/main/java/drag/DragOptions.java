package drag;

/**
 * State of a sheet dragged down to dismiss (TouchListener kind 1): where the finger went down, the
 * offset that keeps its grip, the resting top (initialY, -1 until the first move measures it), the
 * y the sheet slides out to (screenHeight), and whether dragging is on.
 */
public final class DragOptions {
    public float initialY = -1f;
    public float downX;
    public float downY;
    public float offsetY;
    public float screenHeight;
    public boolean enabled;
}
