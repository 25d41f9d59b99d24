/*
 * Animates between two path shapes by blending their nodes into one cached array, which each frame
 * reuses and which is rebuilt when needed.
 */
package app.animation;

import android.animation.TypeEvaluator;

import androidx.core.graphics.PathParser;

/** Morphs one path into another of the same shape, reusing one node array across frames. */
public final class PathNodesEvaluator implements TypeEvaluator<PathParser.PathDataNode[]> {
    private PathParser.PathDataNode[] nodes;

    @Override
    public PathParser.PathDataNode[] evaluate(float fraction, PathParser.PathDataNode[] start,
            PathParser.PathDataNode[] end) {
        if (!PathParser.canMorph(start, end)) {
            throw new IllegalArgumentException("Can't interpolate between two incompatible pathData");
        }
        // Rebuilt when empty or when start's shape no longer matches it.
        if (nodes == null || !PathParser.canMorph(nodes, start)) {
            nodes = PathParser.deepCopyNodes(start);
        }
        PathParser.interpolatePathDataNodes(nodes, start, end, fraction);
        // The same array is returned on every call, so a kept result changes on the next frame.
        return nodes;
    }
}
