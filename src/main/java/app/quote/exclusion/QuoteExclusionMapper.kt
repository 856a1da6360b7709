/*
 * Turns an Exclusion into the screen model QuoteExclusionContext, resolving texts through the
 * Android Context each time an item is built. toItem dispatches on the Exclusion subtype to one
 * builder per kind. Each builder matches its error value with a single-branch when. Every result
 * carries the navigation title given at construction and the same header title string.
 */
package app.quote.exclusion

import android.content.Context
import app.quote.exclusion2.QuoteExclusionChoiceData
import app.quote.exclusion2.QuoteExclusionContext
import app.quote.exclusion2.QuoteExclusionDeclaration
import app.quote.exclusion2.QuoteExclusionTips
import exclusions.CodedExclusionError
import exclusions.CodedExclusionFailure
import exclusions.Exclusion
import fr.melrovik.app.R

/**
 * navigationTitle is copied unchanged into every context built here; context resolves all string
 * resources at call time, including formatted ones.
 */
class QuoteExclusionMapper(
    private val navigationTitle: Int,
    private val context: Context
) {

    /**
     * The when has no else, so it compiles only because every Exclusion subtype has a branch; a
     * new subtype needs one here.
     */
    fun toItem(quoteExclusion: Exclusion): QuoteExclusionContext {
        return when (quoteExclusion) {
            is Exclusion.Number -> buildLimitItem(
                quoteExclusion.exclusion,
                quoteExclusion.value,
                quoteExclusion.max
            )
            is Exclusion.SraGroup -> buildDriverItem(quoteExclusion.exclusion)
        }
    }

    private fun buildDriverItem(exclusion: CodedExclusionFailure): QuoteExclusionContext {
        return when (exclusion) {
            // Title and description are resolved to strings now, but the choice's description and
            // icon stay resource ids for the view to resolve.
            CodedExclusionFailure.AccompaniedLimitError -> QuoteExclusionContext(
                navigationTitle = navigationTitle,
                headerTitle = context.getString(
                    R.string.parcours_devis_erreurs_header_title
                ),
                declaration = QuoteExclusionDeclaration(
                    context.getString(R.string.parcours_devis_erreurs_accompagnee_title),
                    QuoteExclusionDeclaration.QuoteExclusionType.Choice(
                        value = QuoteExclusionChoiceData(
                            description = R.string.parcours_devis_erreurs_accompagnee_value,
                            icon = R.drawable.ic_age_18
                        )
                    ),
                    context.getString(R.string.parcours_devis_erreurs_accompagnee_description)
                )
            )
        }
    }

    private fun buildLimitItem(
        exclusion: CodedExclusionError,
        value: Int,
        max: Int
    ): QuoteExclusionContext {
        // The current value goes into the Slider as plain text, and max fills the placeholder of
        // the description string. For example, value 3 and max 2 give the slider text "3" and a
        // description formatted with 2.
        return when (exclusion) {
            CodedExclusionError.UnsupportedExclusionError -> {
                QuoteExclusionContext(
                    navigationTitle = navigationTitle,
                    headerTitle = context.getString(
                        R.string.parcours_devis_erreurs_header_title
                    ),
                    declaration = QuoteExclusionDeclaration(
                        context.getString(R.string.parcours_devis_erreurs_limit_perYear_title),
                        QuoteExclusionDeclaration.QuoteExclusionType.Slider(value.toString()),
                        context.getString(
                            R.string.parcours_devis_erreurs_limit_perYear_description,
                            max
                        )
                    ),
                    tips = QuoteExclusionTips(
                        text = R.string.parcours_devis_erreurs_limit_perYear_tooltip
                    )
                )
            }
        }
    }
}
