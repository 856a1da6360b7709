/*
 * Builds a scrollable email-information page from one view-data object: a header image, an
 * optional title, a numbered run of step sections, an optional tappable banner and a footer with a
 * single primary button. ScreenContent lays out the page and passes each section its position and
 * whether it is last. Section turns those into the step's highlight and connector line. The footer
 * button calls the first callback, the banner calls the second, and both callbacks do nothing
 * unless the caller supplies them.
 */
package VM

import email.info.ui.CDEmailInformationBannerViewData as EmailInformationBannerViewData
import email.info.ui.CDEmailInformationSectionViewData as EmailInformationSectionViewData
import email.info.ui.CDEmailInformationViewData as EmailInformationViewData
import app.ui.cardselect.ContentWidgets.simpleTextButton
import app.checkbox.LeoScrollableContentPage
import app.checkbox.markdownLabel as LeoTextMarkdown
import app.checkbox.StepItem
import app.checkbox.titleText as TitleText
import app.dialog5.displayButtons
import app.markdown.MarkdownRenderer.TextOption
import app.markdown.MarkdownToken
import app.theme.AppColors
import app.theme.Typography
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.unit.dp

@Composable
fun ScreenContent(
    viewData: EmailInformationViewData,
    onFirstClick: () -> Unit = {},
    onSecondClick: () -> Unit = {}
) {
    // Only a primary button is passed to the footer, so onFirstClick is the only action reachable
    // from it.
    LeoScrollableContentPage(
        modifier = Modifier.fillMaxWidth(),
        footer = {
            displayButtons(
                primaryText = stringResource(2131953198),
                onPrimaryClick = onFirstClick
            )
        }
    ) {
        // A null contentDescription marks the header image as decorative, so accessibility
        // services skip it.
        Image(
            painter = painterResource(id = viewData.headerIcon),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        val title = viewData.title
        // When the title is null nothing is drawn for it, and the first section follows the header
        // image directly.
        title?.let { titleSection ->
            TitleText(text = titleSection.resolve(), topPadding = 0.dp)
        }

        // isLast compares each index with size minus one. With three sections only index 2 is
        // last, so it alone draws no connector. An empty list draws no steps at all.
        viewData
            .sections
            .forEachIndexed { index, section ->
            val isLast = index == viewData.sections.size - 1
            Section(index, section, isLast)
        }

        val banner = viewData.banner
        // The banner is optional. When it is present, tapping anywhere on it calls onSecondClick.
        banner?.let { bannerViewData -> Banner(bannerViewData, onSecondClick) }

        // Adds fixed space below the last element, whether that is the banner or the final
        // section.
        Spacer(Modifier.height(10.dp))
    }
}

@Composable
private fun Banner(
    bannerViewData: EmailInformationBannerViewData,
    onBannerClick: () -> Unit,
) {
    // The title and description sit together inside the button's content, so both respond to the
    // same tap.
    simpleTextButton(
        onClick = onBannerClick
    ) {
        Column {
            Text(
                text = bannerViewData.title.resolve(),
                style = Typography.bodyMedium
            )

            LeoTextMarkdown(
                text = bannerViewData.description.resolve()
            ) {
                // Inline code spans get the accent colour and the bundled font
                addOption(MarkdownToken.Code, TextOption.TextOptionColor(AppColors.palette02))
                addOption(
                    MarkdownToken.Code,
                    TextOption.TextOptionFont(Font(2131296259).toFontFamily())
                )
            }
        }
    }
}

@Composable
private fun Section(
    index: Int,
    sectionViewData: EmailInformationSectionViewData,
    isLast: Boolean = false,
) {
    // Selection depends only on position. With a single section, index 0 is both first and last,
    // so it is shown selected and has no connector.
    val isFirst = index == 0
    val showLine = !isLast

    StepItem(
        index = index,
        title = sectionViewData.title.resolve(),
        showConnector = showLine,
        selected = isFirst,
    ) {
        Column(
            modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            sectionViewData.items.forEach { item ->
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // When an item has no icon, the row holds only its text. When it does, the
                    // icon is drawn at 16 by 20 dp in the item's own tint.
                    item.icon?.let { sectionIcon ->
                        Icon(
                            painter = painterResource(id = sectionIcon.iconResId),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp, 20.dp),
                            tint = sectionIcon.tint
                        )
                    }

                    // Item text uses bodyLarge, while the banner description takes the markdown
                    // label's default style.
                    LeoTextMarkdown(
                        text = item.text.resolve(),
                        style = Typography.bodyLarge
                    ) {
                        // Inline code spans get the accent colour and the bundled font
                        addOption(MarkdownToken.Code, TextOption.TextOptionColor(AppColors.palette02))
                        addOption(
                            MarkdownToken.Code,
                            TextOption.TextOptionFont(Font(2131296259).toFontFamily())
                        )
                    }
                }
            }
        }
    }
}
