/*
 * Shows a bottom sheet that lists the countries from CharClass.getCountries. onCreateView inflates
 * a CardListBinding and onViewCreated wires it, so bi is set before it is used. The container
 * click and the list selection both report back through callbacks that hold this dialog.
 */
package com.bellador.app.ui.fragments.auth.presentation.signup.create_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.player.ui.ClickDispatcher
import app.registration.CountryCodeSelectedCallback
import app.databinding2.CardListBinding
import app.dialog.BottomSheetFragment
import app.adapter2.MultiViewTypeAdapter
import app.tasks.CharClass
import app.profile2.SearchViewModel

class SelectPhoneNumberFragmentDialog : BottomSheetFragment() {
    lateinit var bi: CardListBinding
    @JvmField
    val viewModel: Lazy<SearchViewModel> = activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        bi = CardListBinding.inflate(inflater, container, false)
        return bi.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bi.run {
            cardContainer.setOnClickListener(ClickDispatcher(this@SelectPhoneNumberFragmentDialog, 26))
            itemsRv.adapter = MultiViewTypeAdapter(
                CharClass.getCountries(resources),
                CountryCodeSelectedCallback(this@SelectPhoneNumberFragmentDialog, 0)
            )
        }
    }
}
