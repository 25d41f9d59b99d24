package si;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/** Glide's RequestOptions under its shrunk name: F = bitmapTransform. */
public class g_2 extends a_2 {
    public static RequestOptions F(Transformation transformation) {
        return RequestOptions.bitmapTransform(transformation);
    }
}
