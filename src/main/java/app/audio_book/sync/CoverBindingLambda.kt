/*
 * Handles two callbacks on the player binding, picked by arity. Given a bitmap, it sets the bitmap
 * on the close button and starts a task built from that bitmap on the thread-pool executor, with a
 * CallbackAdapter that wraps a new arity-0 instance. Given a colour number, it paints the share
 * button with a rectangular top-to-bottom gradient that is transparent at both ends.
 */
package app.audio_book.sync

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.os.AsyncTask

import app.databinding2.AudioBookPlayerBinding

import app.init.CallbackAdapter

class CoverBindingLambda(self: AudioBookPlayerBinding, arity: Int) : (Any?) -> Any {
    private val binding: AudioBookPlayerBinding = self
    private val arity: Int = arity

    override fun invoke(arg: Any?): Any = when (arity) {
        0 -> {
            // The argument must be a Number, or the cast throws.
            val color = (arg as Number).toInt()
            binding.shareButton.setBackground(GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(0, t1.a_2.i(color, 120), 0),
            ).also { bg -> bg.setShape(0) })
            Unit
        }
        else -> {
            val bitmap = arg as Bitmap
            binding.closeButton.setImageBitmap(bitmap)
            val onColor = CoverBindingLambda(binding, 0)
            val builder = q5.e_2(bitmap)
            val handler = CallbackAdapter(5, onColor)
            q5.d_2(builder, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, builder.a)
            Unit
        }
    }
}
