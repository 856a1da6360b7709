/*
 * Collects a title and tracker, plus an optional description, listener and choices, then build
 * packs title, description and choices into a QuoteChoiceModel and creates a TelbeVikFragment from
 * it with the listener and tracker. The with methods return the same instance, so they can be
 * chained in any order before build.
 */
package eltevio

import analytics.EventHandler
import app.ui.content2.DisplayItem
import choicemodel.QuoteChoiceModel
import telbevik.TelbeVikFragment

class ElteVioMvvmBuilder(private val title: Int, private val tracker: EventHandler) {

    private var descriptionRes: Int? = null
    private var telbeVikListener: TelbeVikFragment.TelbeVikListener? = null
    /**
     * Starts empty, so build without withChoices passes an empty list rather than null.
     */
    private var choices: List<DisplayItem> = ArrayList()

    override fun toString(): String {
        return "ElteVioMVVMBuilder(title=$title, tracker=$tracker)"
    }

    fun withDescription(description: Int): ElteVioMvvmBuilder {
        descriptionRes = description
        return this
    }

    fun withTelbeVikListener(telbeVikListener: TelbeVikFragment.TelbeVikListener?): ElteVioMvvmBuilder {
        this.telbeVikListener = telbeVikListener
        return this
    }

    fun withChoices(choices: List<DisplayItem>): ElteVioMvvmBuilder {
        this.choices = choices
        return this
    }

    fun build(): TelbeVikFragment {
        val state = QuoteChoiceModel(
            title = title,
            descriptionRes = descriptionRes,
            choices = choices
        )

        return TelbeVikFragment.create(state, telbeVikListener, tracker)
    }

    /**
     * Only title and tracker are compared, so builders that differ just in description, listener
     * or choices are equal; hashCode uses the same two fields to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElteVioMvvmBuilder) return false

        if (title != other.title) return false
        if (tracker != other.tracker) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + tracker.hashCode()

        return result
    }
}
