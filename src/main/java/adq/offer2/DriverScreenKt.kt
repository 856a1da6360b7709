/*
 * Renders a driver summary card that shows one of two layouts, depending on which subtype of
 * ADQDriverViewData it receives. Both layouts stack rows built from two shared row composables and
 * separate them with drawDivider. The level layout always shows two rows. The stats layout shows a
 * name row and the bonus-malus row, and adds birth date, licence date and claim rows only when
 * that data is present.
 */
package adq.offer2

import adq.offer.ADQDriverViewData
import adq.offer.ADQDriverViewData.ObvaNix
import adq.offer.ADQDriverViewData.TalsaBex
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.drawDivider
import app.helpers.formatDateCompact
import app.theme.Dimens
import app.theme.Typography
import app.theme.AppTheme
import app.ui.cardselect.ContentWidgets
import driver4.TrainingType
import java.util.Locale
import fr.melrovik.app.R

/**
 * Wraps either card in the default content surface with horizontal content padding, so both
 * variants get the same outer frame.
 */
@Composable
internal fun DriverScreen(driverViewData: ADQDriverViewData) {
    ContentWidgets.surfaceWithDefaults(Modifier.padding(horizontal = Dimens.contentPadding)) {
        when (driverViewData) {
            is ObvaNix -> DriverLevelCard(driverViewData)
            is TalsaBex -> DriverStatsCard(driverViewData)
        }
    }
}

@Composable
private fun DriverLevelCard(
    driverViewData: ObvaNix
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DescriptionRow(R.drawable.nav_profile, driverViewData.name, stringResource(R.string.driver_nominative_label))
        drawDivider()

        // The when is used as a value, so it must cover every TrainingType. Unknow falls back to
        // the same early-learning text as EarlyLearning.
        val description = when (driverViewData.obvaNixDomainTrainingType) {
            TrainingType.EarlyLearning, TrainingType.Unknow -> R.string.driver_level_value_early
            TrainingType.Supervised -> R.string.driver_level_value_supervised
            TrainingType.Professional -> R.string.driver_level_value_professional
        }
        ValueRow(R.drawable.nav_flystick, stringResource(R.string.driver_level_label), stringResource(description))
    }
}

/**
 * Places a small 18dp decorative icon next to a secondary-coloured title above its value. The Row
 * sets no vertical alignment, so the icon lines up with the top of the text.
 */
@Composable
private fun ValueRow(@DrawableRes iconRes: Int, title: String, value: String) {
    Row(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Image(
            modifier = Modifier.size(18.dp),
            painter = painterResource(iconRes),
            contentDescription = null
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = Typography.bodyLarge,
                color = AppTheme.colors.textSecondary
            )
            Text(
                text = value
            )
        }
    }
}

/**
 * Centres a larger 32dp icon vertically against two lines of text. Unlike ValueRow, here the first
 * line is the emphasised label and the second line carries the secondary colour.
 */
@Composable
private fun DescriptionRow(@DrawableRes iconRes: Int, title: String, description: String) {
    Row(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(32.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = Typography.labelLarge
            )
            Text(
                text = description,
                style = Typography.bodyLarge,
                color = AppTheme.colors.textSecondary
            )
        }
    }
}

/**
 * Every row after the first is preceded by its own divider, so optional rows that are skipped
 * leave no stray or trailing divider.
 */
@Composable
private fun DriverStatsCard(
    driverViewData: TalsaBex
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DescriptionRow(R.drawable.nav_intermediate, driverViewData.name, stringResource(R.string.driver_secondary_nominative_label))
        // Birth date and licence date rows, together with their dividers, appear only when the
        // date is non-null.
        driverViewData.birthDate?.let {
            drawDivider()
            ValueRow(R.drawable.ic_birthday, stringResource(R.string.driver_secondary_birthday_label), it.formatDateCompact()
        )}
        driverViewData.drivingLicenceAcquisitionDate?.let {
            drawDivider()
            // "B" is passed as a format argument into the label string resource.
            ValueRow(R.drawable.ic_license, stringResource(R.string.driver_secondary_license_date_full_label, "B"), it.formatDateCompact()
        )}
        drawDivider()
        // Formats the value to two decimals using the device locale; for example, 0.5 shows as
        // "0.50", or "0,50" under a French locale.
        ValueRow(
            R.drawable.ic_file,
            stringResource(R.string.driver_secondary_number_of_bonus_malus_label,"B"),
            String.format(Locale.getDefault(), "%.2f", driverViewData.ralviZo)
        )

        // Rows follow the fixed order of this list, not the size of the counts. For example,
        // materialNotResponsible=2 and theft=1 give a claims_4a row with value "2", then a
        // claims_7 row with value "1". If total is positive but every listed count is zero, no
        // claim rows appear at all.
        driverViewData.claims.let { claims ->
            // Each claim kind with a positive count gets its own row; a zero total gets a single row without a kind.
            listOfNotNull(
                claims.materialNotResponsible.takeIf { it > 0 }?.let { R.string.claims_4a to it.toString() },
                claims.corporalNotResponsible.takeIf { it > 0 }?.let { R.string.claims_4b to it.toString() },
                claims.corporal.takeIf { it > 0 }?.let { R.string.claims_5a to it.toString() },
                claims.material.takeIf { it > 0 }?.let { R.string.claims_5b to it.toString() },
                claims.brokenGlass.takeIf { it > 0 }?.let { R.string.claims_5 to it.toString() },
                claims.otherDamage.takeIf { it > 0 }?.let { R.string.claims_7a to it.toString() },
                claims.theft.takeIf { it > 0 }?.let { R.string.claims_7 to it.toString() },
                claims.fire.takeIf { it > 0 }?.let { R.string.claims_7e to it.toString() },
                claims.total.takeIf { it == 0 }?.let { null to stringResource(R.string.driver_secondary_claim_zero_label) }
            ).forEach { (nameRes, value) ->
                drawDivider()
                // The title joins the generic claim label and the kind label with " - ". When
                // nameRes is null, listOfNotNull drops it, so the zero-claims row shows only the
                // generic label.
                ValueRow(
                    R.drawable.ic_claim,
                    listOfNotNull(R.string.driver_secondary_claim_label, nameRes)
                        .map { stringResource(it) }
                        .joinToString(" - "),
                    value
                )
            }
        }
    }
}
