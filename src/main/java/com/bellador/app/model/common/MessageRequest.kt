/*
 * Describes a dialog: its title, its message as a resource or as text, button labels, whether a
 * negative button appears, and a click listener. Ten secondary constructors cover combinations of
 * these. Each sets the title, one message form, the listener and hasNegative, and any field it
 * doesn't take keeps its default. All fields stay mutable, so callers can change values such as
 * canBeDimissed after construction, which no constructor sets.
 */
package com.bellador.app.model.common

import app.notifications2.NotificationClickAction as PaymentMethodChosenListener
import com.bellador.app.R

class MessageRequest{
    /**
     * -1 is only a default, since every constructor overwrites title with its argument.
     */
    var title = -1
    /**
     * Stays R.string.blank in the constructors that take messageString instead.
     */
    var messageRes: Int = R.string.blank
    /**
     * Stays empty when a constructor receives a message resource id.
     */
    var messageString: String = ""
    var onClicked: PaymentMethodChosenListener? = null
    /**
     * Has no initializer, so Kotlin requires every constructor to assign it. Those without a
     * positiveRes parameter use R.string.ok.
     */
    var positiveRes: Int
    /**
     * Only the constructors with a negativeRes parameter replace this R.string.cancel default.
     */
    var negativeRes: Int = R.string.cancel
    var hasNegative = true
    /**
     * Set only by the three constructors that take triggeresNegative; it is false otherwise.
     */
    var triggeresNegative = false
    /**
     * No constructor touches this, so it stays true unless set afterwards.
     */
    var canBeDimissed = true
    constructor(title: Int, messageRes: Int, onClicked: PaymentMethodChosenListener?,hasNegative:Boolean = true,triggeresNegative: Boolean = false) {
        this.title = title
        this.messageRes = messageRes
        this.onClicked = onClicked
        this.hasNegative = hasNegative
        this.triggeresNegative = triggeresNegative
        this.positiveRes = R.string.ok
    }
    constructor(title: Int, messageRes: Int, onClicked: PaymentMethodChosenListener?,hasNegative:Boolean = true) {
        this.title = title
        this.messageRes = messageRes
        this.onClicked = onClicked
        this.hasNegative = hasNegative
        this.positiveRes = R.string.ok
    }
    /**
     * Unlike the others, this one requires a non-null listener and an explicit hasNegative with no
     * default.
     */
    constructor(title: Int, messageRes: Int, onClicked: PaymentMethodChosenListener,hasNegative:Boolean,negativeRes : Int) {
        this.title = title
        this.messageRes = messageRes
        this.onClicked = onClicked
        this.hasNegative = hasNegative
        this.positiveRes = R.string.ok
        this.negativeRes = negativeRes
    }
    constructor(title: Int, messageRes: Int, positiveRes: Int, onClicked: PaymentMethodChosenListener?,hasNegative:Boolean = true) {
        this.title = title
        this.messageRes = messageRes
        this.onClicked = onClicked
        this.hasNegative = hasNegative
        this.positiveRes = positiveRes
    }
    constructor(title: Int, messageRes: Int, positiveRes: Int, onClicked: PaymentMethodChosenListener?,hasNegative:Boolean = true,triggeresNegative: Boolean = false) {
        this.title = title
        this.messageRes = messageRes
        this.onClicked = onClicked
        this.hasNegative = hasNegative
        this.triggeresNegative = triggeresNegative
        this.positiveRes = positiveRes
    }
    /**
     * Takes both button labels, so neither default button text applies.
     */
    constructor(title: Int, messageRes: Int, positiveRes: Int, negativeRes : Int,onClicked: PaymentMethodChosenListener?,hasNegative:Boolean = true) {
        this.title = title
        this.messageRes = messageRes
        this.onClicked = onClicked
        this.hasNegative = hasNegative
        this.positiveRes = positiveRes
        this.negativeRes = negativeRes
    }
    /**
     * String-message variant: messageRes remains R.string.blank and positiveRes falls back to
     * R.string.ok.
     */
    constructor(title: Int, messageString: String, onClicked: PaymentMethodChosenListener?,hasNegative:Boolean = true) {
        this.title = title
        this.messageString = messageString
        this.onClicked = onClicked
        this.hasNegative = hasNegative
        this.positiveRes = R.string.ok
    }
    constructor(title: Int, messageString: String, positiveRes: Int, onClicked: PaymentMethodChosenListener?,hasNegative:Boolean = true) {
        this.title = title
        this.messageString = messageString
        this.onClicked = onClicked
        this.hasNegative = hasNegative
        this.positiveRes = positiveRes
    }
    constructor(title: Int, messageString: String, positiveRes: Int, onClicked: PaymentMethodChosenListener?,hasNegative:Boolean = true,triggeresNegative: Boolean = false) {
        this.title = title
        this.messageString = messageString
        this.onClicked = onClicked
        this.hasNegative = hasNegative
        this.triggeresNegative = triggeresNegative
        this.positiveRes = positiveRes
    }
    constructor(title: Int, messageString: String, positiveRes: Int,negativeRes : Int, onClicked: PaymentMethodChosenListener?,hasNegative:Boolean = true) {
        this.title = title
        this.messageString = messageString
        this.onClicked = onClicked
        this.hasNegative = hasNegative
        this.positiveRes = positiveRes
        this.negativeRes =  negativeRes
    }

}
