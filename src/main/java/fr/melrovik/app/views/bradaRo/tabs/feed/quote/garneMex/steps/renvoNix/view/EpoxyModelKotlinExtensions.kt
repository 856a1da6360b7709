/*
 * Lets an Epoxy model-building block add the seniority step's pickers and never-insured rows, each
 * model made and set up in one call.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.renvoNix.view

import android.content.Context
import com.airbnb.epoxy.ModelCollector

/** The builder functions Epoxy's processor writes for the seniority step's models. */
inline fun ModelCollector.seniorityPickers(
    context: Context,
    description: Int,
    modelInitializer: RenvoNixPickersModelBuilder.() -> Unit
) {
    // The initializer runs before add, so the collector gets a fully set model.
    add(RenvoNixPickersModel(context, description).apply { modelInitializer() })
}

inline fun ModelCollector.neverInsured(modelInitializer: NeverInsuredButtonModelBuilder.() -> Unit) {
    add(NeverInsuredButtonModel().apply { modelInitializer() })
}
