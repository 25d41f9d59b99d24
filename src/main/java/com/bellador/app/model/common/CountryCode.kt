/*
 * Pairs a country name with a code; emoji is declared in the body, so the data class's equals,
 * hashCode, toString and copy ignore it.
 */
package com.bellador.app.model.common

data class CountryCode(var name: String, var code: String) {
    var emoji: String = ""


}
