/*
 * Renders the certificate generation page: a scrolling column with a title, a description, one
 * card per beneficiary from the view state and an add-person button, with the generate button kept
 * in the footer. Each card takes its icon and label from the beneficiary's type through two
 * exhaustive mappings at the end of the file. The page keeps no state of its own and passes both
 * clicks up through its callbacks.
 */
package beneficiary

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.titleText
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.loadingButtonPrimary
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.surface
import app.ui.alert.Surface
import beneficiaries2.Beneficiary
import beneficiaries2.BeneficiaryType
import beneficiaries2.CertificateGenerationViewState
import clickable.zones.testTag
import fr.melrovik.app.R

/** Display [Beneficiary] as a card */
@Composable
private fun showBeneficiaryCard(beneficiary: Beneficiary) {
    surface {
        Surface {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The null content description makes screen readers skip the icon, so the name
                    // and label texts below are what describe the card.
                    Image(
                        painter = painterResource(id = getBeneficiaryIcon(beneficiary.type)),
                        contentDescription = null,
                    )
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // The name is first and last name joined by one space, so an empty part
                        // leaves a leading or trailing space.
                        Text(
                            text = "${beneficiary.firstName} ${beneficiary.lastName}",
                            style = Typography.titleSmall,
                            color = AppColors.palette09
                        )
                        // The label is the only text that separates a Subscriber card from a
                        // Partner card, because both types get the same icon.
                        Text(
                            text = stringResource(id = getBeneficiaryLabelRes(beneficiary)),
                            style = Typography.bodyLarge,
                            color = AppColors.palette10
                        )
                    }
                }
            }
        }
    }
}

/** Display the page with all beneficiaries of [viewData] */
@Composable
fun showCertificatePage(
    viewData: CertificateGenerationViewState,
    onDisplayBottomSheet: () -> Unit,
    onGenerateCertificateClick: () -> Unit
) {
    // Horizontal padding is zero here, so the footer button adds its own medium horizontal
    // padding.
    ScrollWithFooter(
        modifier = Modifier.fillMaxSize(),
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
        footer = {
            loadingButtonPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.paddingMedium)
                    .testTag("generate_button"),
                text = stringResource(id = R.string.certificateGeneration_generate_Button),
                onClick = onGenerateCertificateClick
            )
        }
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            titleText(
                topPadding = 0.dp,
                text = stringResource(id = R.string.certificateGeneration_card_beneficiaries_title),
            )

            Text(
                text = stringResource(id = R.string.certificateGeneration_beneficiaries_description),
                modifier = Modifier.padding(vertical = 10.dp),
                color = AppColors.palette10,
                style = Typography.bodyLarge
            )

            // Cards follow the list's order, and an empty list shows only the title, the
            // description and the add-person button.
            viewData.beneficiariesViewData.beneficiaries.forEach { beneficiary ->
                showBeneficiaryCard(beneficiary = beneficiary)
            }

            // This button sits inside the scrolling content and moves with the cards, unlike the
            // generate button in the footer. Its only action is onDisplayBottomSheet.
            loadingButtonPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp)
                    .testTag("add_person_button"),
                text = stringResource(id = R.string.certificateGeneration_addPerson_button),
                colors = ButtonDefaults.indicatorColors(),
                onClick = onDisplayBottomSheet,
            )
        }
    }
}


/**
 * Subscriber and Partner map to the same drawable. The when has no else branch, so a new
 * BeneficiaryType fails to compile until it is mapped here.
 */
fun getBeneficiaryIcon(beneficiaryType: BeneficiaryType): Int =
    when (beneficiaryType) {
        BeneficiaryType.Subscriber, BeneficiaryType.Partner -> R.drawable.ic_unfold_less_double
        BeneficiaryType.Child -> R.drawable.ic_avatar_logo
        BeneficiaryType.HouseMate -> R.drawable.ic_emoji
    }

/**
 * Only the beneficiary's type is read, and each of the four types has its own string. As with the
 * icon mapping, a new type must be added here before the code compiles.
 */
@StringRes
fun getBeneficiaryLabelRes(beneficiary: Beneficiary): Int =
    when (beneficiary.type) {
        BeneficiaryType.Child -> R.string.certificateGeneration_child
        BeneficiaryType.HouseMate -> R.string.certificateGeneration_houseMate
        BeneficiaryType.Partner -> R.string.certificateGeneration_partner
        BeneficiaryType.Subscriber -> R.string.certificateGeneration_subscriber
    }
