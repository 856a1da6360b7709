/*
 * Builds a two-tab feedback screen in Compose from string and drawable resources. showFeedbackForm
 * holds the selected tab index as remembered state and, for each tab, stacks a choice grid above
 * an option group. The choice grid lays out two header cells, then one title cell and one
 * description cell per item, across two columns. The option group shows a title, an icon beside
 * markdown example lines tinted per line, and a footer. The tab index is the only state; every
 * other piece is rebuilt from fixed lists on each composition.
 */
package app.obvelia.rooms

import app.checkbox.layoutGrid
import app.checkbox.markdownLabel as LeoTextMarkdown
import app.checkbox.TabRow
import app.checkbox.drawDivider
import app.markdown.MarkdownRenderer
import app.markdown.MarkdownToken
import app.theme.AppColors
import app.theme.Typography
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.melrovik.app.R

/**
 * Issue-type grid for the first tab: four title/description pairs passed to showChoiceGrid in
 * display order.
 */
@Composable
private fun showIssueChoices() {
    showChoiceGrid(
        listOf(
            RoomsGridLine(R.string.feedback_radon_title, R.string.feedback_radon_description),
            RoomsGridLine(R.string.feedback_error_title, R.string.feedback_error_description),
            RoomsGridLine(R.string.feedback_inquiry_title, R.string.feedback_inquiry_description),
            RoomsGridLine(R.string.feedback_other_title, R.string.feedback_other_description)
        )
    )
}

/**
 * Rating grid for the second tab, built the same way as the issue grid with four pairs.
 */
@Composable
private fun showRatingChoices() {
    showChoiceGrid(
        listOf(
            RoomsGridLine(R.string.feedback_awesome_title, R.string.feedback_awesome_description),
            RoomsGridLine(R.string.feedback_great_title, R.string.feedback_great_description),
            RoomsGridLine(R.string.feedback_okay_title, R.string.feedback_okay_description),
            RoomsGridLine(R.string.feedback_bad_title, R.string.feedback_bad_description)
        )
    )
}

@Composable
private fun showChoiceGrid(items: List<RoomsGridLine>) {
    // An empty list returns before layoutGrid, so not even the two header cells are shown.
    if (items.isEmpty()) return

    // Two header cells plus two cells per item; for 4 items this gives 10 cells, or 5 rows of 2
    // columns.
    val size = items.size * 2 + 2

    layoutGrid(columns = 2, count = size, arrangement = Arrangement.spacedBy(0.dp)) { index ->
        when (index) {
            0 -> Text(
                style = Typography.headlineLarge,
                text = stringResource(R.string.feedback_choice_title)
            )
            1 -> Text(
                style = Typography.headlineLarge,
                text = stringResource(R.string.feedback_choice_description)
            )
            else -> { // items
                // Subtracting the two header cells and halving maps each row pair back to its
                // item: indexes 2 and 3 give item 0, and indexes 8 and 9 give item 3.
                val flatIndex = (index - 2) / 2  // Heading and body
                val item = items[flatIndex]
                // Because the headers fill indexes 0 and 1, item cells start on an even index, so
                // even indexes fall in the left column (category) and odd ones in the right column
                // (rooms text).
                val isEven = (index % 2) == 0

                if (isEven)
                    Text(stringResource(item.category), modifier = Modifier.padding(vertical = 8.dp)
                        .align(Alignment.CenterStart), style = Typography.titleSmall)
                else
                    Text(stringResource(item.rooms), modifier = Modifier.padding(vertical = 8.dp)
                        .align(Alignment.CenterStart))

                // Draw divider.
                if (index < size - 2)
                    // Only cells below the last row get a divider: with size 10, indexes 8 and 9
                    // fail the check. The header cells take the other branches and never get one.
                    drawDivider(Modifier.align(Alignment.BottomStart))
            }
        }
    }
}

/**
 * Lays out a titled block: below the title, an icon of fixed 127dp height sits to the left of a
 * column. That column holds one markdown line per option, each tinted through appendOptionText,
 * followed by the footer text in the headline style.
 */
@Composable
private fun showOptionGroup(titleId: Int, iconId: Int, options: List<ExampleLine>, footerId: Int) {
    Box(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.padding(horizontal = 14.dp).padding(top = 16.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(stringResource(titleId), style = Typography.headlineLarge)
            Spacer(Modifier.height(16.dp))
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // contentDescription is null, so accessibility services get no label for this
                // image.
                Image(painterResource(iconId), contentDescription = null, modifier = Modifier.height(127.dp))
                Spacer(Modifier.width(12.dp))
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    for (option in options) {
                        // The configure block receives the renderer as its receiver, which is
                        // handed to appendOptionText along with the current option.
                        LeoTextMarkdown(
                            text = stringResource(option.text),
                            configure = { appendOptionText(option, this) })
                        Spacer(Modifier.height(2.dp))
                    }
                    Spacer(Modifier.height(6.dp))
                    LeoTextMarkdown(text = stringResource(footerId), style = Typography.headlineLarge)
                }
            }
        }

    }
}

/**
 * Sets a text-color option for Code tokens on the renderer, so spans marked as code in the
 * option's string take that option's color.
 */
private fun appendOptionText(option: ExampleLine, renderer: MarkdownRenderer) {
    renderer.addOption(
        MarkdownToken.Code,
        MarkdownRenderer.TextOption.TextOptionColor(option.color)
    )
}

@Composable
private fun showSupportOptions() {
    // Support block: map icon and three example lines, all drawn in palette25.
    showOptionGroup(
        R.string.feedback_support_title,
        R.drawable.ic_map,
        listOf(
            ExampleLine(R.string.feedback_support_example_map_1, AppColors.palette25),
            ExampleLine(R.string.feedback_support_example_map_2, AppColors.palette25),
            ExampleLine(R.string.feedback_support_example_map_3, AppColors.palette25)
        ),
        R.string.feedback_support_hint
    )
}

@Composable
private fun showRatingOptions() {
    // Ratings block: the first two examples use palette25 and the last two use palette28.
    showOptionGroup(
        R.string.feedback_ratings_title,
        R.drawable.ic_rating,
        listOf(
            ExampleLine(R.string.feedback_ratings_example_heart, AppColors.palette25),
            ExampleLine(R.string.feedback_ratings_example_plan, AppColors.palette25),
            ExampleLine(R.string.feedback_ratings_example_bath, AppColors.palette28),
            ExampleLine(R.string.feedback_ratings_example_furniture, AppColors.palette28)
        ),
        R.string.feedback_ratings_hint
    )
}

@Composable
fun showFeedbackForm() {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // remember keeps the index across recompositions. It starts at 0, so the choices tab shows
        // first. Because it is not rememberSaveable, the value is not kept when the activity is
        // recreated.
        var tabIndex by remember { mutableIntStateOf(0) }
        val tabs = listOf(stringResource(R.string.feedback_tab_choices), stringResource(R.string.feedback_tab_ratings))

        TabRow(items = tabs, selectedIndex = tabIndex, onSelectedIndexChange = { tabIndex = it })
        Spacer(Modifier.height(20.dp))

        // Any index other than 0 or 1 leaves the area below the tab row empty.
        when (tabIndex) {
            0 -> {
                showIssueChoices()
                Spacer(Modifier.height(20.dp))
                showSupportOptions()
            }

            1 -> {
                showRatingChoices()
                Spacer(Modifier.height(20.dp))
                showRatingOptions()
            }
        }
    }
}
