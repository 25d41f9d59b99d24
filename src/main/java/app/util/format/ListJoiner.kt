/*
 * Fold step that joins context elements with commas: "" and A give "A", then "A, B".
 */
package app.util.format

import kotlin.coroutines.CoroutineContext.Element

val ListJoiner = { acc: String, element: Element ->
    if (acc.isEmpty()) element.toString() else "$acc, $element"
}
