/*
 * Declares an exception type that only carries an optional message.
 */
package com.bellador.app.view_model.util.subs.errors

class Sub_AcknoledgeError(message: String?) : Exception(message)
