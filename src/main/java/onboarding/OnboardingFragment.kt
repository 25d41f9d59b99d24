package onboarding

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import app.gesture.GestureListener
import com.bellador.app.R
import com.bumptech.glide.Glide
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The server's splash image (argument splashUrlKey, DispatchingLambda kind 11) over the launcher: shown for two
 * seconds, then it leaves; once it has left, early or not, the launcher routes on (GestureListener, LoginActivity.routeToNextScreen).
 */
class OnboardingFragment : Fragment(R.layout.fragment_onboarding) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Glide.with(this).load(requireArguments().getString("splashUrlKey")).into(view as ImageView)
        viewLifecycleOwner.lifecycleScope.launch {
            delay(2000L)
            // Left meanwhile (its state saved), it leaves once the launcher is started again.
            withStarted { parentFragmentManager.popBackStack() }
        }
    }

    /** Gone, after its two seconds or early (back pops it): the launcher routes on, unless the launcher itself closes. */
    override fun onDestroyView() {
        super.onDestroyView()
        val activity = requireActivity()
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) (activity as GestureListener).onGestureDetected()
    }
}
