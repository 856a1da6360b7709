/*
 * Renders a scrollable list of children in which each entry is either a summary with an update
 * button or a prompt to add missing information, chosen by the entry's completion state.
 * ChildrenListScreen walks viewState.children in order and delegates each entry to ChildSummary or
 * AddInformationPrompt, both of which wrap their content in Child. Click callbacks report the
 * child's id upward, while the list position is used only for the prompt's label. The footer's
 * next button appears only when viewState.nextEnabled is true.
 */
package app.children

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.dialog5.displayButtons as dialogButtons
import app.dialog5.IconTextButton as iconTextButton
import app.dialog5.loadingButtonSecondary
import app.theme.Typography
import app.theme.SurfaceDefaults
import ui.children.SBelteVelViewStateChildValue as ChildDetails
import ui.children.SBelteVelViewState as BelteVelViewState
import ui.children.CompletionState
import java.time.format.DateTimeFormatter
import fr.melrovik.app.R

@Composable
private fun Child(content: @Composable ColumnScope.() -> Unit) {
    Column {
        // The gap comes before each entry, so the first entry sits 80dp below the image once the
        // list's own 40dp spacer is added.
        Spacer(modifier = Modifier.height(40.dp))
        content()
    }
}

@Composable
private fun ChildSummary(viewState: ChildDetails, onClickUpdate: () -> Unit) {
    Child {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("${viewState.firstName} ${viewState.lastName}", style = Typography.titleLarge)
            Spacer(modifier = Modifier.width(16.dp))
            // The weight makes the button fill whatever row width is left after the name and the
            // 16dp gap.
            iconTextButton(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.update),
                onClick = onClickUpdate
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Row {
            Text(
                stringResource(id = R.string.birth_date),
                color = SurfaceDefaults.trailingColor(androidx.compose.material.MaterialTheme.colors),
                style = Typography.bodyLarge
            )
            Spacer(modifier = Modifier.width(4.dp))
            // An unknown birth date is shown as an empty label
            Text(
                viewState.birthdate?.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")).orEmpty(),
                style = Typography.bodyLarge
            )
        }
    }
}

@Composable
private fun AddInformationPrompt(index: Int, onClickAddInformation: () -> Unit) {
    Child {
        // The label is 1-based and counts every entry, complete ones included, so the third child
        // shows 3 even when the first two are complete.
        Text(
            stringResource(id = R.string.add_information_child, (index + 1).toString()),
            style = Typography.titleLarge
        )
        Spacer(modifier = Modifier.height(20.dp))
        loadingButtonSecondary(
            text = stringResource(id = R.string.add_information),
            onClick = onClickAddInformation
        )
    }
}

@Composable
fun ChildrenListScreen(
    viewState: BelteVelViewState,
    onClickNext: () -> Unit,
    onClickAddInformationChild: (Int) -> Unit,
    onClickEditChild: (Int) -> Unit
) {
    scrollWithFooterContent(scrollableContent = {
        titleText(
            text = stringResource(id = R.string.children),
            bottomPadding = 30.dp,
            topPadding = 0.dp
        )

        Image(
            painter = painterResource(id = R.drawable.children_update),
            contentDescription = null,
            modifier = Modifier.size(120.dp).align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(40.dp))
        for ((index, child) in viewState.children.withIndex()) {
            when (child.state) {
                // Edit requests carry the child's id, not its position in the list.
                CompletionState.Complete -> ChildSummary(child.child) {
                    onClickEditChild(child.child.id)
                }

                // The loop index drives only the prompt's label; the callback still receives the
                // child's id, so handlers must not treat the value as a list position.
                CompletionState.Incomplete -> AddInformationPrompt(index) {
                    onClickAddInformationChild(child.child.id)
                }
            }
        }
    }, footer = {
        if (viewState.nextEnabled) {
            // When nextEnabled is false, the footer composes nothing and no next button is shown.
            dialogButtons(
                primaryText = stringResource(id = R.string.next),
                onPrimaryClick = onClickNext
            )
        }
    })
}
