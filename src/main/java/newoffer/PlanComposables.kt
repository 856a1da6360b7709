/*
 * Supplies fixed composable pieces of the new-offer screen: a tinted header icon, a settings
 * image, a small divider icon, a caption, a column of two payment-frequency tabs, and two
 * NewOfferHeader samples built from hard-coded options. Each piece sits in its own object with a
 * parameterless render, so none takes input from a caller. Mutable slots at the bottom default to
 * those renders and can be reassigned to swap a piece. The two plan samples differ only in the
 * low-mileage flag and one extra guarantee line.
 */
package newoffer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import fr.melrovik.app.R

object PlanComposables {



    object Header {
        @Composable
        fun render() {
            // The tint recolors the drawable with AppColors.palette13, and the no-offer string is
            // announced to accessibility services.
            Icon(
                painter = painterResource(id = R.drawable.background_welcome_home),
                contentDescription = stringResource(id = R.string.no_offer),
                tint             = AppColors.palette13
            )
        }
    }

    object ActionCard {
        @Composable
        fun render() {
            // Image, unlike Icon, applies no tint here, so the drawable keeps its own colors; its
            // description reuses the drawer settings string.
            Image(
                painter = painterResource(id = R.drawable.ic_lateralmenu_new),
                contentDescription = stringResource(R.string.navigation_drawer_setting)
            )
        }
    }

    object Divider {
        @Composable
        fun render() {
            // A null contentDescription marks the icon as decorative, so screen readers skip it;
            // the size modifier fixes it at 9 dp whatever the drawable's intrinsic size.
            Icon(
                painter = painterResource(id = R.drawable.ic_lateral_topless),
                contentDescription = null,
                modifier = Modifier.size(9.dp)
            )
        }
    }
    object Caption {
        @Composable
        fun render() = Text(stringResource(R.string.choose_offer_option))
    }
    object PeriodSelector {
        @Composable
        fun render() {
            // Arrangement.spacedBy puts 20 dp only between the two tabs, not before the first or
            // after the last; the outer 20 dp padding frames the whole column.
            Column(
                Modifier.padding(20.dp),
                verticalArrangement     = Arrangement.spacedBy(20.dp),
                horizontalAlignment     = Alignment.CenterHorizontally
            ) {
                // Each tabRow gets one PaymentFrequency and an empty trailing lambda, and Monthly
                // is always composed above Yearly.
                tabRow(PaymentFrequency.Monthly) { }
                tabRow(PaymentFrequency.Yearly)  { }
            }
        }
    }



    /**
     * Three options share title, guarantees and the recommended flag but differ in price: Monthly
     * with 34.5, EmptyOfferPrice with no amount, and Yearly with 340.5, the last marked selected.
     */
    object PlansWithoutExtras {
        /**
         * viewData sets selectedLevy to Monthly while the selected option has a Yearly price, and
         * the false low-mileage flag is given twice, inside viewData and as NewOfferHeader's own
         * parameter.
         */
        @Composable
        fun render() {
            // Option 1 – mensuelle
            val option1 = NewOfferHeaderOption(
                id = "F1",
                title = "Tiers +",
                price = OfferPrice.Monthly(34.5, 23.2),
                guarantees = listOf(
                    NewOfferHeaderGuarantee("Assistance 0km", true),
                    NewOfferHeaderGuarantee("Vos garanties essentielles", true),
                    NewOfferHeaderGuarantee("Bris de glace", false)
                ),
                selected = false,
                recommended = true,
                isLowMileageDriver = false
            )

            // Option 2 – sans prix
            val option2 = NewOfferHeaderOption(
                id = "F2",
                title = "Tiers +",
                price = OfferPrice.EmptyOfferPrice,
                guarantees = listOf(
                    NewOfferHeaderGuarantee("Assistance 0km", true),
                    NewOfferHeaderGuarantee("Vos garanties essentielles", true),
                    NewOfferHeaderGuarantee("Bris de glace", false)
                ),
                selected = false,
                recommended = true,
                isLowMileageDriver = false
            )

            // Option 3 – annuelle, meilleure valeur
            val option3 = NewOfferHeaderOption(
                id = "F3",
                title = "Tiers +",
                price = OfferPrice.Yearly(340.5, 23.2),
                guarantees = listOf(
                    NewOfferHeaderGuarantee("Assistance 0km", true),
                    NewOfferHeaderGuarantee("Vos garanties essentielles", true),
                    NewOfferHeaderGuarantee("Bris de glace", false)
                ),
                selected = true,
                recommended = true,
                isLowMileageDriver = false
            )

            // ViewData
            val viewData = OfferHeaderViewData(
                selectedLevy = PaymentFrequency.Monthly,
                options = listOf(option1, option2, option3),
                isLowMileageDriver = false
            )

            // Render
            NewOfferHeader(
                viewData = viewData,
                isLowMileageDriver = false,
                onLevyChanged = { },
                onSeeDetailsClick = { },
                onSelectOptionClick = { }
            )
        }
    }

    /**
     * Repeats the three options of PlansWithoutExtras, with a Petit rouleur guarantee placed first
     * in each list.
     */
    object PlansWithExtras {
        @Composable
        fun render() {
            val option1 = NewOfferHeaderOption(
                id = "F1",
                title = "Tiers +",
                price = OfferPrice.Monthly(34.5, 23.2),
                guarantees = listOf(
                    NewOfferHeaderGuarantee("Petit rouleur",                 included = true),
                    NewOfferHeaderGuarantee("Assistance 0km",                included = true),
                    NewOfferHeaderGuarantee("Vos garanties essentielles",    included = true),
                    NewOfferHeaderGuarantee("Bris de glace",                 included = false)
                ),
                selected = false,
                recommended = true,
                isLowMileageDriver = true
            )

            val option2 = NewOfferHeaderOption(
                id = "F2",
                title = "Tiers +",
                price = OfferPrice.EmptyOfferPrice,
                guarantees = listOf(
                    NewOfferHeaderGuarantee("Petit rouleur",                 included = true),
                    NewOfferHeaderGuarantee("Assistance 0km",                included = true),
                    NewOfferHeaderGuarantee("Vos garanties essentielles",    included = true),
                    NewOfferHeaderGuarantee("Bris de glace",                 included = false)
                ),
                selected = false,
                recommended = true,
                isLowMileageDriver = true
            )

            // Only this yearly option is selected; the other two stay unselected.
            val option3 = NewOfferHeaderOption(
                id = "F3",
                title = "Tiers +",
                price = OfferPrice.Yearly(340.5, 23.2),
                guarantees = listOf(
                    NewOfferHeaderGuarantee("Petit rouleur",                 included = true),
                    NewOfferHeaderGuarantee("Assistance 0km",                included = true),
                    NewOfferHeaderGuarantee("Vos garanties essentielles",    included = true),
                    NewOfferHeaderGuarantee("Bris de glace",                 included = false)
                ),
                selected = true,
                recommended = true,
                isLowMileageDriver = true
            )

            // The low-mileage flag is true at every level here: each option, this viewData and the
            // NewOfferHeader parameter.
            val viewData = OfferHeaderViewData(
                selectedLevy = PaymentFrequency.Monthly,
                options = listOf(option1, option2, option3),
                isLowMileageDriver = true
            )
            // All three callbacks are empty, so changing the levy, opening details or picking an
            // option has no effect in this sample.
            NewOfferHeader(
                viewData = viewData,
                isLowMileageDriver = true,
                onLevyChanged = { },
                onSeeDetailsClick = { },
                onSelectOptionClick = { }
            )
        }
    }
    /**
     * Each slot holds a composable lambda that defaults to the matching object's render. Assigning
     * a new lambda replaces that piece wherever the slot is invoked. Because these are plain vars
     * rather than Compose state, a later assignment does not by itself trigger recomposition.
     */
    var headerContent: @Composable () -> Unit = { Header.render() }
    var actionCardContent: @Composable () -> Unit = { ActionCard.render() }
    var dividerContent: @Composable () -> Unit = { Divider.render() }
    var captionContent: @Composable () -> Unit = { Caption.render() }
    var periodSelectorContent: @Composable () -> Unit = { PeriodSelector.render() }
    var plansWithoutExtrasContent: @Composable () -> Unit = { PlansWithoutExtras.render() }
    var plansWithExtrasContent: @Composable () -> Unit = { PlansWithExtras.render() }
}
