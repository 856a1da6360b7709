/*
 * Renders the post-feedback summary from a SummaryViewState as one vertically scrolling column. A
 * card at the top lays a thank-you headline over a decorative image. Below it, three titled
 * sections show the submission details, the notes and the access text. Only total, count and date
 * are read from the state, and every other string comes from resources, so those three values are
 * the only way the state changes what is shown.
 */
package app.ui.summary

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.markdownLabel as MarkdownLabel
import app.helpers.formatDateCompact
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import app.ui.cardselect.ContentWidgets
import viewstate.SummaryViewState

@Composable
internal fun SummaryScreen(viewState: SummaryViewState) {
    // Padding is applied after verticalScroll, so it sits inside the scrolling content and scrolls
    // with it rather than staying fixed at the screen edges.
    Column(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(Dimens.contentPadding)) {
        ContentWidgets.surface(modifier = Modifier.fillMaxWidth(), color = AppColors.cardBackground) {
            // Box draws its children in declaration order, so the image declared first lies
            // beneath the text column, pinned to the card's bottom-right corner.
            Box {
                // A null content description marks the image as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = R.drawable.ic_summary_image),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.BottomEnd),
                )

                Column(modifier = Modifier.padding(24.dp)) {
                    Text(
                        text = stringResource(R.string.feedback_thank_you_title),
                        style = Typography.titleMedium,
                    )

                    // Two styled spans in one Text let the number and the message wrap as a single
                    // paragraph at different sizes; for a total of 5 it reads "5 " in
                    // displayLarge, then the thank-you string in headlineLarge.
                    Text(
                        text = buildAnnotatedString {
                            withStyle(style = Typography.displayLarge.toSpanStyle()) {
                                append("${viewState.total} ")
                            }
                            withStyle(style = Typography.headlineLarge.toSpanStyle()) {
                                append(stringResource(R.string.feedback_thank_you_text))
                            }
                        },
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.feedback_details_title),
            style = Typography.titleSmall,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The details resource is a format string with two arguments: the count converted to text
        // and the date shortened by formatDateCompact, both substituted before the markdown label
        // renders the result.
        MarkdownLabel(
            text = stringResource(R.string.feedback_details_text,
                viewState.count.toString(), formatDateCompact(viewState.date)),
            style = Typography.titleMedium,
        )

        Spacer(modifier = Modifier.height(8.dp))

        MarkdownLabel(
            text = stringResource(R.string.feedback_notes_text),
            style = Typography.titleMedium,
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.feedback_access_title),
            style = Typography.titleSmall,
        )

        Spacer(modifier = Modifier.height(8.dp))

        MarkdownLabel(
            text = stringResource(R.string.feedback_access_text),
            style = Typography.titleMedium,
        )
    }
}
