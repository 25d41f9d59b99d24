package shapes;

/** Sizes of tensor shapes. */
public final class TensorShapes {
    private TensorShapes() {
    }

    /** Number of elements of a tensor with the given dimensions. */
    public static int computeSize(int[] shape) {
        int size = 1;
        for (int dim : shape) {
            size *= dim;
        }
        return size;
    }
}
