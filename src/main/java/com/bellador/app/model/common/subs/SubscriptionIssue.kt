package com.bellador.app.model.common.subs

import java.io.Serializable

/** A reason a member can pick when leaving a subscription or asking for help: its id and title. */
data class SubscriptionIssue(val id: Int, val title: String) : Serializable
