package cardchange;

import android.os.Bundle;

import app.cardchange.ChangeCardFragment;
import app.cardchange.PaymentMethodChosenListener;

/** Builds the change-card screen with the arguments and the continuation it reads. */
public final class ChangeCardFragmentCompanion {
    private ChangeCardFragmentCompanion() {
    }

    /**
     * isAddCard goes under "isAddCardArg"; onCardChosen is what the screen continues with once a
     * card is saved (it hands it to its view model as cardAction).
     */
    public static ChangeCardFragment newInstance(boolean isAddCard, PaymentMethodChosenListener onCardChosen) {
        ChangeCardFragment fragment = new ChangeCardFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAddCardArg", isAddCard);
        fragment.setArguments(bundle);
        fragment.pendingCardInfo = onCardChosen;
        return fragment;
    }
}
