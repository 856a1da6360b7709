/*
 * Builds a dialog body in Compose: a scrollable column with a two-button footer, plus a row layout
 * for one benefit entry. ADRetentionContent passes the padded column and the button row to
 * scrollWithFooterContent. The confirm button sets a loading flag, runs the suspend confirm
 * callback in the composition's coroutine scope, and clears the flag once the callback returns.
 * RenderBenefitItem reads the icon, title, description and optional content description from a
 * BenefitsDataView and lays them out as an image beside two stacked texts.
 */
package app.deletion.retention

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.layoutButtonRow
import app.dialog5.loadingButtonPrimary
import app.theme.AppColors
import app.theme.Typography
import kotlinx.coroutines.launch

/**
 * Three fixed entries, each built from three positional integer arguments.
 */
internal val benefits: List<BenefitsDataView> = listOf(
    BenefitsDataView(
        2131951668,
        2131231516,
        2131951667,
    ),
    BenefitsDataView(
        2131951672,
        2131231469,
        2131951671,
    ),
    BenefitsDataView(
        2131951670,
        2131231540,
        2131951669,
    ),
)

@Composable
fun ADRetentionContent(
    onCloseClick: (() -> Unit)? = null,
    onConfirmClick: (suspend () -> Unit)? = null
) {
    // The scope is tied to this composition, so a confirm coroutine that is still running is
    // cancelled when the content leaves the composition.
    val scope = rememberCoroutineScope()
    // Held with remember, so the button's loading state survives recompositions until the confirm
    // coroutine resets it.
    var isLoading by remember { mutableStateOf(false) }

    val dialogButtons: @Composable () -> Unit = {
        layoutButtonRow(
            primaryButton = {
                loadingButtonPrimary(
                    text = stringResource(R.string.cancel),
                    colors = ButtonDefaults.secondaryColors(),
                    onClick = remember(onCloseClick) { { onCloseClick?.invoke() } }
                )
            },
            secondaryButton = {
                loadingButtonPrimary(
                    modifier = Modifier.focusTarget(),
                    text = stringResource(R.string.dialog_close),
                    colors = ButtonDefaults.primaryColors(),
                    enabled = true,
                    isLoading = isLoading,
                    onClick = remember(scope, onConfirmClick) {
                        {
                            // The loader stays visible until the confirm action has completed
                            isLoading = true
                            scope.launch {
                                // With a null callback the invoke is skipped, so the flag goes
                                // from true back to false within the same coroutine.
                                onConfirmClick?.invoke()
                                isLoading = false
                            }
                        }
                    }
                )
            }
        )
    }

    scrollWithFooterContent(
        scrollableContent = {
            Column(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 24.dp)
            ) {
                // Both calls receive this ColumnScope, so their content stacks vertically inside
                // the padded column.
                RetentionComposables.ScrollableContentLambda(this)
                RetentionComposables.BenefitsLambda(this)
            }
        },
        footer = dialogButtons,
        verticalArrangement = Arrangement.SpaceBetween,
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW
    )
}

@Composable
internal fun RenderBenefitItem(
    benefit: BenefitsDataView,
) {
    Row(
        modifier = Modifier
            .padding(top = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(benefit.icon),
            contentDescription = benefit.contentDescription?.let { stringResource(id = it) },
            modifier = Modifier.weight(0.2f),
        )

        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(0.8f)
        ) {
            Text(
                text = stringResource(id = benefit.title),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Start,
                style = Typography.titleSmall
            )

            // Keeps a 4dp gap between the title and the description.
            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = stringResource(id = benefit.description),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Start,
                style = Typography.bodyMedium
            )
        }
    }
}
