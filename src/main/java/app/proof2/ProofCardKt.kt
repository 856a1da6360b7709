/*
 * Renders a collapsible card that lists proof items under a summary header. ProofCard keeps its
 * own saveable expanded flag and draws each item as either a clickable proof row or a placeholder
 * row. It builds its header through the private overload, which maps ProofSectionViewData onto the
 * public ProofSection. ProofSection shows a title with an optional tag chip, a state line below
 * it, and an optional trailing action button whose click forwards the view data's action, if one
 * exists, to onActionClick.
 */
package app.proof2

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ButtonSize
import app.checkbox.ButtonWithIcon as StatusIndicator
import app.dialog5.AppButtonDefaults
import app.dialog5.loadingButtonTertiary
import app.proof.checklist.ProofModel
import app.proof.checklist.SectionTag
import app.theme.AppColors
import app.ui.cardselect.CollapsableCardLayout

@Composable
fun ProofCard(
    modifier: Modifier = Modifier,
    viewData: ProofSectionViewData,
    onItemClick: (ProofModel.Proof) -> Unit,
    onCertimatClick: () -> Unit,
    onActionClick: (ProofSectionAction) -> Unit,
) {
    // viewData.expanded only seeds the flag on first composition. After that, rememberSaveable
    // keeps the user's toggle across recomposition and configuration change, so later changes to
    // viewData.expanded have no effect.
    var expanded by rememberSaveable {
        mutableStateOf(viewData.expanded)
    }

    // The header's action lambda reads viewData.action when clicked and does nothing when it is
    // null.
    CollapsableCardLayout(
        modifier = modifier,
        expanded = expanded,
        onHeaderClick = { expanded = !expanded },
        content = {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                viewData.items.forEach { item ->
                    when (item) {
                        is ProofModel.Proof -> {
                            // Keying remember on both the callback and the item hands
                            // drawProofItemState the same lambda instance until either key
                            // changes.
                            val onClick = remember(onItemClick, item) {
                                { onItemClick(item) }
                            }
                            drawProofItemState(viewState = item, onClick = onClick)
                        }

                        is ProofModel.Empty -> {
                            // Every Empty entry calls the same onCertimatClick without any item
                            // argument.
                            drawClickableItem(onClick = onCertimatClick)
                        }
                    }
                }
            }
        },
        header = {
            val onHeaderActionClick: () -> Unit = remember(viewData, onActionClick) {
                { viewData.action?.let(onActionClick) }
            }
            ProofSection(viewData, onActionClick = onHeaderActionClick)
        },
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProofSection(
    @StringRes title: Int,
    tag: SectionTag?,
    proofSectionState: ProofSectionState,
    @StringRes actionLabelRes: Int?,
    actionButtonColors: ButtonColors,
    onActionClick: () -> Unit,
) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this column the width left after the action button, so long titles wrap
        // instead of crowding the button.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // FlowRow moves the tag chip onto a new line when the title and tag don't fit side by
            // side.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(text = stringResource(title))

                if (tag != null) {
                    // The resource is formatted with tag.param only when param is non-null.
                    // Uppercasing runs after formatting, so a formatted "3 left" becomes "3 LEFT".
                    val tagText = (if (tag.param == null) {
                        stringResource(tag.resId)
                    } else {
                        stringResource(tag.resId, tag.param)
                    }).let {
                        if (tag.uppercase) it.uppercase() else it
                    }
                    StatusIndicator(
                        containerColor = AppColors.palette14,
                        label = tagText,
                        size = ButtonSize.Medium(),
                    )
                }
            }
            Text(
                text = stringResource(proofSectionState.textRes),
                color = proofSectionState.color,
            )
        }

        // The button appears only when a label resource is given, and isLoading is always false
        // here.
        if (actionLabelRes != null) {
            loadingButtonTertiary(
                modifier = Modifier.padding(start = 12.dp),
                isLoading = false,
                text = stringResource(actionLabelRes),
                colors = actionButtonColors,
                onClick = onActionClick,
            )
        }
    }
}

@Composable
private fun ProofSection(
    viewData: ProofSectionViewData,
    onActionClick: () -> Unit,
) {
    // The action label comes from viewData.action, so a null action yields no label and the public
    // overload draws no button.
    ProofSection(
        title = viewData.title,
        tag = viewData.tag,
        proofSectionState = viewData.state,
        actionLabelRes = viewData.action?.labelRes,
        actionButtonColors = if (viewData.action == ProofSectionAction.Add) {
            AppButtonDefaults.iconColors()
        } else {
            AppButtonDefaults.indicatorColors()
        },
        onActionClick = onActionClick,
    )
}
