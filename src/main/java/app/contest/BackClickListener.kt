package app.contest

import androidx.fragment.app.Fragment

/** Back button of a screen's toolbar: hands the press to the activity's back dispatcher (kind 9: a fragment's toolbar). */
class BackClickListener(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as Fragment).activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
