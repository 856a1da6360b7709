/*
 * Shows a horizontally paged list of article cards with a worm-style page indicator under it, and
 * reports page changes and pager interactions to an optional analytics handler. The list of view
 * states, the pager state and one shared interaction modifier drive the pager, the indicator and
 * the tracking. Each page renders an ArticleCard; tapping the card or its button calls the
 * caller's onClick with the article and its page index.
 */
package app.claims.ui3

import app.housing2.AnalyticsParam
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.home3.HomeArticleViewState
import app.dialog5.loadingButtonTertiary
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import analytics.EventHandler
import app.checkbox.WormPageIndicator.pageIndicator as WormPageIndicator
import modifiers.onInteraction
import app.theme.AppColors
import app.theme.Typography as AppTypography
import tracking.TrackedEvents
import androidx.compose.material3.Surface

@Composable
fun ColumnScope.HomePageArticleList(
    items: List<HomeArticleViewState>,
    onClick: (HomeArticleViewState, index: Int) -> Unit,
    analyticsHandler: EventHandler?,
) {
    // The count is read once per composition, and the pageCount lambda returns it, so the pager
    // follows the list size on recomposition.
    val articlesCount = items.count()
    val pagerState =
        rememberPagerState(
            initialPage = 0,
            pageCount = {
                articlesCount
            },
        )
    // The same 16.dp serves as the gap between pages and as the space above the indicator.
    val pagingSpacer = 16.dp
    // Pager content and indicator both use this padding, so the indicator lines up with the card
    // edges.
    val horizontalPadding = 24.dp

    // reports every page change together with the total number of pages
    LaunchedEffect(pagerState.currentPage) {
        // The effect also runs on first composition, so page 0 is reported too. For example,
        // moving to the third of five pages sends "index#2" with a PagerItem count of 5. With a
        // null handler nothing is sent.
        analyticsHandler?.track(
            TrackedEvents.pageIndexEvent(),
            AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Value, "index#${pagerState.currentPage}"),
            AnalyticsParam.IntParam(AnalyticsParam.AnalyticsKey.PagerItem, articlesCount),
        )
    }

    // This modifier is applied to both the pager and the indicator, so touching either one sends
    // the pager interaction event.
    val modifier: Modifier = Modifier.onInteraction {
        analyticsHandler?.track(TrackedEvents.pagerInteractionEvent())
    }

    // The horizontal content padding shrinks each page by 24.dp on both sides, which leaves room
    // for neighbouring cards at the edges.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        pageSpacing = pagingSpacer,
    ) { index ->
        val article = items[index]
        // The index comes from the pager and stays below articlesCount, so items[index] is in
        // range as long as items and the count match.
        ArticleCard(
            modifier = Modifier.height(160.dp).fillMaxWidth(),
            article = article,
            onClick = {
                onClick(article, index)
            },
        )
    }

    // With zero or one article, no spacer or indicator is drawn.
    if (articlesCount > 1) {
        Spacer(modifier = Modifier.height(pagingSpacer))

        WormPageIndicator(
            articlesCount,
            pagerState.currentPage,
            modifier.padding(horizontal = horizontalPadding).align(Alignment.CenterHorizontally),
        )
    }
}

/**
 * The surface and the button inside it call the same onClick, so both open the same article.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun ArticleCard(
    modifier: Modifier = Modifier,
    article: HomeArticleViewState,
    onClick: () -> Unit,
) {
    Surface(
        modifier = modifier,
        color = AppColors.palette03,
        onClick = onClick,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The image is cropped to fill the whole card and has no content description, so
            // accessibility services skip it.
            GlideImage(
                model = article.imageURL,
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center).fillMaxSize(),
                contentScale = ContentScale.Crop,
            )

            // fades the image into the card colour behind the text
            Box(
                modifier = Modifier
                    .background(Brush.verticalGradient(listOf(AppColors.palette03, Color.Transparent)))
                    .fillMaxSize(),
            )

            // The text column is the last child of the Box, so it is drawn above the image and the
            // gradient.
            Column(
                modifier = Modifier.padding(horizontal = 20.dp),
            ) {
                Text(
                    text = article.title,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = AppTypography.bodyMedium,
                )

                Spacer(modifier = Modifier.height(24.dp))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.article_featured_section_tag),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = AppTypography.bodyMedium,
                    )

                    Spacer(modifier = Modifier.width(16.dp))

                    // isLoading is always false here, so this acts as a plain tertiary button.
                    loadingButtonTertiary(
                        isLoading = false,
                        onClick = onClick,
                        text = stringResource(R.string.text_view_article),
                    )
                }
            }
        }
    }
}
