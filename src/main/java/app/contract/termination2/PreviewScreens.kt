package app.contract.termination2

import viewdata.PageInfo
import viewdata.QuoteViewData
import R.l1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.helpers.formatDate
import java.time.LocalDate
import fr.melrovik.app.R

/**
 * Previews feed fixed view data straight into the composables, with no view model.
 */
internal object PreviewScreens {
    internal val firstPreview: @Composable () -> Unit = {
        l1_2.b(
            stringResource(id = R.string.general_missingData)
        )
    }

    /**
     * The subtitle embeds today's formatted date, so this preview's text changes from day to day.
     */
    internal val secondPreview: @Composable () -> Unit = {
        val context = LocalContext.current
        val voucherDate = formatDate(LocalDate.now())
        val subtitle = context.getString(R.string.mese_section_myAdviseSubtitle, voucherDate)
        val pageInfo = PageInfo(imageResId = R.drawable.ic_money, description = R.string.mese_section_myAdviseDescription)
        val viewData = QuoteViewData(
            titleTextRes = R.string.faq_heading_termination,
            subtitle = subtitle,
            pageInfo = pageInfo
        )

        ScrollableContent(
            viewData = viewData
        )
    }

    /**
     * Same layout as the second preview, with the outdated description and a different image.
     */
    internal val thirdPreview: @Composable () -> Unit = {
        val context = LocalContext.current
        val voucherDate = formatDate(LocalDate.now())
        val subtitle = context.getString(R.string.mese_section_myAdviseSubtitle, voucherDate)
        val pageInfo = PageInfo(imageResId = R.drawable.plane_red, description = R.string.mese_section_myAdviseOutdatedDescription)
        val viewData = QuoteViewData(
            titleTextRes = R.string.faq_heading_termination,
            subtitle = subtitle,
            pageInfo = pageInfo
        )
        ScrollableContent(
            viewData = viewData
        )
    }

    /**
     * Without page info, and with a subtitle that takes no date argument.
     */
    internal val fourthPreview: @Composable () -> Unit = {
        val context = LocalContext.current
        val subtitle = context.getString(R.string.mese_paymentUpdate_subtitle)
        val viewData = QuoteViewData(
            titleTextRes = R.string.faq_heading_termination,
            subtitle = subtitle,
            pageInfo = null,
        )
        ScrollableContent(
            viewData = viewData
        )
    }
}
