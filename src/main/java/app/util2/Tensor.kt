package app.util2

import shapes.TensorShapes

/** A dense float tensor: [shape] gives the dimensions, [data] holds [capacity] values in row-major order. */
class Tensor(var shape: IntArray) {
    @JvmField
    var capacity: Int = TensorShapes.computeSize(shape)

    @JvmField
    var data: FloatArray = FloatArray(capacity)
}
