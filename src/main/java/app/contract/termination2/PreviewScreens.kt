/*
 * Four composable lambdas render sample states of the termination screen. The first shows only a
 * missing-data text. The other three build QuoteViewData with the termination title and pass it to
 * ScrollableContent. The second and third differ only in the PageInfo icon and description, one
 * the current advice text and one the outdated text. The fourth supplies no PageInfo and uses a
 * payment-update subtitle.
 */
package app.contract.termination2

import viewdata.PageInfo
import app.confirmation.model.QuoteViewData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.helpers.formatDate
import java.time.LocalDate
import fr.melrovik.app.R

internal object PreviewScreens {
    /**
     * Plain text only. ScrollableContent is not involved.
     */
    internal val firstPreview: @Composable () -> Unit = {
        Text(
            stringResource(id = R.string.general_missingData)
        )
    }

    internal val secondPreview: @Composable () -> Unit = {
        val context = LocalContext.current
        val voucherDate = LocalDate.now().formatDate()
        val subtitle = context.getString(R.string.mese_section_myAdviseSubtitle, voucherDate)
        val pageInfo = PageInfo(iconRes = R.drawable.ic_money, textRes = R.string.mese_section_myAdviseDescription)
        val viewData = QuoteViewData(
            titleRes = R.string.faq_heading_termination,
            description = subtitle,
            pageInfo = pageInfo
        )

        ScrollableContent(
            viewData = viewData
        )
    }

    internal val thirdPreview: @Composable () -> Unit = {
        val context = LocalContext.current
        val voucherDate = LocalDate.now().formatDate()
        val subtitle = context.getString(R.string.mese_section_myAdviseSubtitle, voucherDate)
        val pageInfo = PageInfo(iconRes = R.drawable.plane_red, textRes = R.string.mese_section_myAdviseOutdatedDescription)
        val viewData = QuoteViewData(
            titleRes = R.string.faq_heading_termination,
            description = subtitle,
            pageInfo = pageInfo
        )
        ScrollableContent(
            viewData = viewData
        )
    }

    /**
     * Takes no date and builds no PageInfo, covering the path where pageInfo is null.
     */
    internal val fourthPreview: @Composable () -> Unit = {
        val context = LocalContext.current
        val subtitle = context.getString(R.string.mese_paymentUpdate_subtitle)
        val viewData = QuoteViewData(
            titleRes = R.string.faq_heading_termination,
            description = subtitle,
            pageInfo = null,
        )
        ScrollableContent(
            viewData = viewData
        )
    }
}
