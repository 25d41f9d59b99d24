package onboarding

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.gesture.GestureListener
import com.bellador.app.R
import com.bumptech.glide.Glide
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The server's splash image (argument splashUrlKey, DispatchingLambda kind 11) over the launcher: shown for two
 * seconds, then it leaves and the launcher routes on (GestureListener, LoginActivity.routeToNextScreen).
 */
class OnboardingFragment : Fragment(R.layout.fragment_onboarding) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Glide.with(this).load(requireArguments().getString("splashUrlKey")).into(view as ImageView)
        viewLifecycleOwner.lifecycleScope.launch {
            delay(2000L)
            parentFragmentManager.popBackStack()
            (requireActivity() as GestureListener).onGestureDetected()
        }
    }
}
