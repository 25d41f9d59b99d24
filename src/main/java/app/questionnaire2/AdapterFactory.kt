/*
 * Each of four shared function objects is fixed to one kind and builds a new adapter on every
 * call.
 */
package app.questionnaire2

import questionnaire.CategoryAdapter
import questionnaire.SubCategoryAdapter

/**
 * The constructor is private, so only the companion's kinds 0 to 3 are ever created.
 */
class AdapterFactory private constructor(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> CategoryAdapter(false)
            1 -> SubCategoryAdapter()
            2 -> SubCategoryAdapter()
            3 -> CategoryAdapter(true)
            else -> null
        }

    companion object {
        val firstInstance = AdapterFactory(0)
        val secondInstance = AdapterFactory(1)
        val thirdInstance = AdapterFactory(2)
        val fourthInstance = AdapterFactory(3)
    }
}
