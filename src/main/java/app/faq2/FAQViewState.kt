/*
 * Pairs FAQ view data with a private Setup or Update stage.
 */
package app.faq2

data class FAQViewState(private val state: Stage, val viewData: FAQViewData) {

    enum class Stage {
        Setup,
        Update
    }
}
