package utils

import android.content.Context
import app.book.navigation.AppNavigator
import app.parcel.ActionSource
import app.parcel.ActionSourceScreen

/** Opens the subscription flow from the audiobook player's subscribe banner. */
fun Context.navigateToSubscription() =
    AppNavigator.gateSubscriptionAction(this, ActionSource(ActionSourceScreen.audio_player_subscribe_banner), null, false)
