/*
 * Builds full-width search entry buttons in Compose. SearchGarageButton and
 * SearchControlCenterButton only choose localized title and subtitle resources and a fixed test
 * id, then delegate to SearchButton. SearchButton stacks a decorative background image behind a
 * row holding a search icon, the title and an optional subtitle, and makes the whole rounded box
 * clickable.
 */
package app.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Typography
import clickable.zones.testTag
import fr.melrovik.app.R

/**
 * The test id given here is passed to testTag inside SearchButton, so changing it changes the tag
 * that tests look this button up by.
 */
@Composable
fun SearchGarageButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    SearchButton(
        modifier = modifier,
        title = stringResource(R.string.search_btn_title),
        subtitle = stringResource(R.string.search_garage_button_subtitle),
        testId = "search_garage_button",
        onClick = onClick,
    )
}

@Composable
fun SearchControlCenterButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    SearchButton(
        modifier = modifier,
        title = stringResource(R.string.control_center_btn_title),
        subtitle = stringResource(R.string.control_center_btn_subtitle),
        testId = "search_control_center_button",
        onClick = onClick,
    )
}

/**
 * Callers must supply title and testId; subtitle defaults to null, which leaves a single line of
 * text.
 */
@Composable
fun SearchButton(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    testId: String,
    onClick: () -> Unit = {},
) {
    // Modifier order matters: clip comes before clickable and background, so both the press
    // feedback and the fill are cut to the medium theme shape. The caller's modifier is applied
    // first, ahead of the full-width sizing.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .clickable(onClick = onClick)
            .background(AppColors.palette01)
            .testTag(testId),
        contentAlignment = Alignment.Center,
    ) {
        // Background artwork stretched over the whole button
        Box(
            modifier = Modifier.matchParentSize(),
            contentAlignment = Alignment.Center
        ) {
            // Because the enclosing Box uses matchParentSize, this artwork does not take part in
            // measuring the button, so the button's height comes from the content row. FillHeight
            // then scales the image to that height, anchored at the start edge, and the null
            // description marks it as decorative.
            Image(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxHeight(),
                painter = painterResource(R.drawable.bg_search_button),
                contentDescription = null,
                contentScale = ContentScale.FillHeight,
            )
        }

        // The 20 dp vertical padding makes the button 40 dp taller than the taller of the 30 dp
        // icon and the text column.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier.size(30.dp),
            )

            Column(
                modifier = Modifier.padding(start = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    color = AppColors.palette19,
                    textAlign = TextAlign.Start,
                    style = Typography.headlineLarge
                )

                // Without a subtitle only the headline text is drawn, so the column is one line
                // shorter.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = AppColors.palette19,
                        textAlign = TextAlign.Start,
                        style = Typography.bodySmall
                    )
                }
            }
        }
    }
}
