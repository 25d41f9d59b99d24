package app.registration

import com.bellador.app.ui.fragments.auth.presentation.signup.create_account.CreateAccountFragment
import app.flow.ViewStateCollector

class CollectStateCoroutine(private val fragment: CreateAccountFragment) {

    suspend operator fun invoke() {
        with(fragment) {
            // Suspends for as long as the state flow is collected.
            viewModel.state.collect(ViewStateCollector(fragment, 9))
        }
    }
}
