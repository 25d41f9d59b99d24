package app.callbacks3;

import com.bellador.app.model.api.response.book.CoverImageModel;

import java.util.Comparator;

/**
 * Orders cover images (kind 11) by their order field, a missing order first, as the details
 * screen shows them.
 */
public final class ImageUrlPredicate implements Comparator<Object> {
    public final int kind;

    public ImageUrlPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        Integer left = ((CoverImageModel) a).getOrder();
        Integer right = ((CoverImageModel) b).getOrder();
        if (left == null) {
            return right == null ? 0 : -1;
        }
        return right == null ? 1 : left.compareTo(right);
    }
}
