/*
 * Supplies fixed composable lambdas for the guarantees card. Two preview lambdas build the same
 * sample guarantee list and pass it to GuaranteesCard with no-op callbacks. The first passes null
 * for the low-mileage driver data and the second passes a filled value. A third lambda draws a
 * footnote text and needs a BoxScope receiver. Each lambda is created once, when the object is
 * first accessed, and is then shared by all callers.
 */
package newoffer

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/**
 * Holds the static composable lambdas used by the insurance screens and their previews.
 */
public object InsuranceSingletons {
  /**
   * This preview covers the card with no low-mileage driver data, because it passes
   * lowMileageDriver as null.
   */
  public val guaranteesPreviewContent: @Composable () -> Unit = @Composable {
    // The sample essentials hold three items, and each sets guarantyDescription to null, so the
    // card gets only a title and body text per entry.
    val essentials = listOf(
      OfferBodyItem.Item(
        "Assistance et d\u00e9pannage",
        "Votre v\u00e9hicule est d\u00e9pann\u00e9/remorqu\u00e9 d\u00e8s 0km en France et \u00e0 l'Etranger. Vous pouvez avoir un pr\u00eat de v\u00e9hicule et acc\u00e9der \u00e0 de nombreux services.",
        guarantyDescription = null,
        trackerValue = "",
      ),
      OfferBodyItem.Item(
        "Bris de glace",
        "Pas besoin de s\u2019inqui\u00e9ter pour les co\u00fbts de r\u00e9paration ou du remplacement de votre pare-brise, de vos vitres et optiques de phares ! Franchises personnalisables !",
        guarantyDescription = null,
        trackerValue = "",
      ),
      OfferBodyItem.Item(
        "Vol & incendie",
        "Vous \u00eates indemnis\u00e9.e si votre v\u00e9hicule est endommag\u00e9 ou d\u00e9truit par le feu / par une explosion, un attentat ou s\u2019il est vol\u00e9.",
        guarantyDescription = null,
        trackerValue = "",
      ),
    )
    // The top-level list nests the three essentials under one OfferBodyItem.List and then repeats
    // two of them as standalone items. The card therefore receives three entries, and the first of
    // them holds three children.
    val guarantees = listOf(
      OfferBodyItem.List("Garanties essentielles", essentials, ""),
      OfferBodyItem.Item(
        "Bris de glace",
        "Pas besoin de s\u2019inqui\u00e9ter pour les co\u00fbts de r\u00e9paration ou du remplacement de votre pare-brise, de vos vitres et optiques de phares ! Franchises personnalisables !",
        guarantyDescription = null,
        trackerValue = "",
      ),
      OfferBodyItem.Item(
        "Vol & incendie",
        "Vous \u00eates indemnis\u00e9.e si votre v\u00e9hicule est endommag\u00e9 ou d\u00e9truit par le feu / par une explosion, un attentat ou s\u2019il est vol\u00e9.",
        guarantyDescription = null,
        trackerValue = "",
      ),
    )
    // Every callback is a no-op, so expanding a section or tapping a guaranty detail changes no
    // state in this preview.
    GuaranteesCard(
      lowMileageDriver = null,
      guaranteesViewData = GuaranteesViewData(guarantees),
      onExpandedLowMileageDriverChange = {},
      onExpandedChange = { _, _ -> },
      onGuarantyDetailClick = { _ -> },
    )
  }

  /**
   * The BoxScope receiver means this lambda can only be invoked where a BoxScope is in scope, such
   * as the content slot of a Box.
   */
  public val footnoteContent: @Composable BoxScope.() -> Unit = @Composable {
    Text(
      text = stringResource(R.string.essentials_footnote),
    )
  }

  /**
   * This lambda uses the same sample data as guaranteesPreviewContent but passes a non-null
   * lowMileageDriver value, so the card's low-mileage input is exercised.
   */
  public val guaranteesWithMileagePreviewContent: @Composable () -> Unit = @Composable {
    val essentials = listOf(
      OfferBodyItem.Item(
        "Assistance et d\u00e9pannage",
        "Votre v\u00e9hicule est d\u00e9pann\u00e9/remorqu\u00e9 d\u00e8s 0km en France et \u00e0 l'Etranger. Vous pouvez avoir un pr\u00eat de v\u00e9hicule et acc\u00e9der \u00e0 de nombreux services.",
        guarantyDescription = null,
        trackerValue = "",
      ),
      OfferBodyItem.Item(
        "Bris de glace",
        "Pas besoin de s\u2019inqui\u00e9ter pour les co\u00fbts de r\u00e9paration ou du remplacement de votre pare-brise, de vos vitres et optiques de phares ! Franchises personnalisables !",
        guarantyDescription = null,
        trackerValue = "",
      ),
      OfferBodyItem.Item(
        "Vol & incendie",
        "Vous \u00eates indemnis\u00e9.e si votre v\u00e9hicule est endommag\u00e9 ou d\u00e9truit par le feu / par une explosion, un attentat ou s\u2019il est vol\u00e9.",
        guarantyDescription = null,
        trackerValue = "",
      ),
    )
    val guarantees = listOf(
      OfferBodyItem.List("Garanties essentielles", essentials, ""),
      OfferBodyItem.Item(
        "Bris de glace",
        "Pas besoin de s\u2019inqui\u00e9ter pour les co\u00fbts de r\u00e9paration ou du remplacement de votre pare-brise, de vos vitres et optiques de phares ! Franchises personnalisables !",
        guarantyDescription = null,
        trackerValue = "",
      ),
      OfferBodyItem.Item(
        "Vol & incendie",
        "Vous \u00eates indemnis\u00e9.e si votre v\u00e9hicule est endommag\u00e9 ou d\u00e9truit par le feu / par une explosion, un attentat ou s\u2019il est vol\u00e9.",
        guarantyDescription = null,
        trackerValue = "",
      ),
    )
    // Nothing wraps this value in remember, so GuaranteesViewData is built again each time the
    // lambda recomposes.
    val guaranteesState = GuaranteesViewData(guarantees)
    // The low-mileage value combines the LessThan5000 band with the number 5000 and an empty list
    // as its third argument.
    GuaranteesCard(
      lowMileageDriver = NewOfferBodyLowMileageDriverViewData(AnnualMileageBand.LessThan5000, 5000, emptyList()),
      guaranteesViewData = guaranteesState,
      onExpandedLowMileageDriverChange = {},
      onExpandedChange = { _, _ -> },
      onGuarantyDetailClick = { _ -> },
    )
  }
}
