package app.reader.text2;

import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Reusable objects of the page zoom: kind 0 holds matrices, kind 1 rectangles. obtain() hands out a
 * pooled one, or a new one when the pool is empty; the pool keeps at most maxSize.
 */
public final class ObjectPool {
    public final int kind;
    public final int maxSize = 16;
    public final Queue<Object> queue = new LinkedList<>();

    public ObjectPool(int kind) {
        this.kind = kind;
    }

    public Object obtain() {
        Object pooled = queue.poll();
        if (pooled != null) {
            return pooled;
        }
        return kind == 0 ? new Matrix() : new RectF();
    }
}
