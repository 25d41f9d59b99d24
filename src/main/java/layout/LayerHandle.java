package layout;

import geometry.MutableRect;

/** A drawing layer that can move bounds from its own space into its parent's. */
public interface LayerHandle {
    void mapBounds(MutableRect rect, boolean inverse);
}
