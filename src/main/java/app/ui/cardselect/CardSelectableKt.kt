/*
 * Builds selectable card controls: a single card whose colors follow a selected flag, a grid of
 * cards for picking one item from a list, and a row in which cards split the width evenly and
 * share one height. CardSelectable resolves its container and content colors from
 * CardSelectableColors for the current flag, passes them to a surface, and places the content in a
 * padded box with a minimum height and a shared text style. SelectableItemList,
 * CardSelectableText, CardSelectableContent and YesNoSelector all end up in CardSelectable. None
 * of them holds selection state: callers pass in what is selected and receive clicks through
 * callbacks.
 */
package app.ui.cardselect

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.layoutGrid
import clickable.zones.testTag as withTestTag
import theme.AppTextStyles

@Composable
fun CardSelectable(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    selected: Boolean,
    colors: CardSelectableColors = CardSelectableDefaults.colors(),
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    onClick: () -> Unit,
    content: @Composable () -> Unit
){

    // Both colors are read through property delegation, so a change in selected recomposes the
    // card with the matching pair.
    val containerColor by colors.containerColor(selected)
    val contentColor by colors.contentColor(selected)

    ContentWidgets.surface(
        modifier
            // The toggle state follows `selected`; any toggle just forwards to onClick.
            .toggleable(
                value = selected,
                onValueChange = { onClick() }
            ),
        shape,
        containerColor,
        contentColor,
        border,
        elevation,
        onClick
    ) {
        // The minimum height is set before the padding, so it includes it: 48dp minus 16dp top and
        // bottom leaves at least 16dp for the content.
        Box(
            modifier = Modifier
                .heightIn(min = 48.dp)
                .padding(horizontal = 20.dp, vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // Content inherits the selectableCard style as its default text style, so a bare Text,
            // as in CardSelectableText, picks it up without passing a style.
            CompositionLocalProvider(LocalTextStyle provides AppTextStyles.selectableCard) {
                content()
            }
        }
    }

}

@Composable
fun <T> SelectableItemList(
    modifier: Modifier = Modifier,
    items: List<T>,
    cols: Int = 2,
    selectedItem: T?,
    onItemClick: (T) -> Unit,
    getItemText: @Composable (T) -> Unit
) {


    // The grid gets only the item count and builds each cell from its index, so cell i always
    // shows items[i].
    layoutGrid(
        modifier.fillMaxWidth(),
        cols,
        items.size
    ) { index ->
        val item = items[index]
        CardSelectable(
            modifier = Modifier
                .fillMaxWidth(),
            selected = item == selectedItem,
            onClick = { onItemClick(item) },
        ) {
            getItemText(item)
        }
    }

}



@Composable
fun RowScope.CardSelectableText(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick:() ->Unit,
    colors: CardSelectableColors = CardSelectableDefaults.colors(),
    text: String
){

    CardSelectableContent(
        modifier = modifier,
        selected = selected,
        onClick = onClick,
        colors = colors,
    ) {
        Text(text)
    }

}




@Composable
fun RowScope.CardSelectableContent(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick:() ->Unit,
    colors: CardSelectableColors = CardSelectableDefaults.colors(),
    content: @Composable () -> Unit
){

    // The card takes an equal share of the row's width. Its height fills the row, which
    // CardSelectableRow sizes to the tallest child's minimum height, so all cards in the row end
    // up the same height.
    CardSelectable(
        modifier = modifier
            .weight(1f)
            .fillMaxHeight(),
        selected = selected,
        onClick = onClick,
        colors = colors,
        content = { content() }
    )

}





@Composable
fun CardSelectableRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(16.dp),
    content: @Composable RowScope.() -> Unit
){

    // The intrinsic-min height gives the row a definite height from its children. Without it,
    // fillMaxHeight in CardSelectableContent would not make the cards match.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Top
    ) {
        content()
    }


}

@Composable
fun YesNoSelector(
    modifier: Modifier = Modifier,
    value: Boolean?,
    onValueClick: (Boolean) -> Unit,
    testTagPrefix: String? = null
){



    val answers = listOf(
        Answer(R.string.yes, true),
        Answer(R.string.no, false),
    )

    CardSelectableRow(
        modifier = modifier
    ) {

        answers.forEach { answer ->

            val answerText = stringResource(answer.textResId)
            // The tag joins the prefix, an underscore and the lowercased localized text. For
            // example, prefix "smoker" with the English "Yes" gives "smoker_yes", so the tag
            // changes with the locale.
            val answerTag = Modifier.withTestTag(testTagPrefix + "_" + answerText.lowercase())
            val answerValue = answer.value
            // A null value matches neither answer, so both cards stay unselected until the first
            // choice is made.
            val isSelected = value == answerValue


            CardSelectableContent(
                modifier = answerTag,
                selected = isSelected,
                onClick = { onValueClick(answerValue) },
            ) {
                Text(answerText)
            }


        }


    }



}


/**
 * Pairs a string resource id with the Boolean reported when that answer is clicked.
 */
private data class Answer(
    val textResId: Int,
    val value: Boolean
)
