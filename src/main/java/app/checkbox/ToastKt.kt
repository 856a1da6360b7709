/*
 * Shows toasts through a Compose snackbar host and supplies styled error, info and success toast
 * bodies. A caller calls showToast, which stores the toast's data in a shared holder and then
 * calls showSnackbar, so the host's content lambda reads that holder instead of the snackbar
 * message. ToastHost links a visible flag to this path, and ToastHost's content draws the caller's
 * toast only while ToastState.value is Unit. Each toast body passes through ToastContainer and
 * ToastRow; a Dismissible action closes the host's current snackbar.
 */
package app.checkbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.AppColors
import app.theme.Typography as AppTypography
import app.theme.infoBackground
import app.theme.infoCloseTint
import kotlinx.coroutines.launch

/**
 * Stores data in ToastState before calling showSnackbar, so the host content already sees the new
 * value when it composes; this order must stay. The function suspends until the snackbar is
 * dismissed or its duration ends.
 */
suspend fun <T> SnackbarHostState.showToast(data: T, duration: SnackbarDuration = SnackbarDuration.Short) {
    val toastData = data

    ToastState.value = toastData

    showSnackbar("", duration = duration)
}

/**
 * The same for a Material 3 host, whose content reads the toast's data from [SharedState].
 */
suspend fun <T> androidx.compose.material3.SnackbarHostState.showToast(
    data: T,
    duration: androidx.compose.material3.SnackbarDuration = androidx.compose.material3.SnackbarDuration.Short,
) {
    // This writes SharedState, not ToastState, so ToastHost's content check does not see data sent
    // through this overload.
    SharedState.value = data
    showSnackbar("", duration = duration)
}

/**
 * Turns the visible flag into a one-shot snackbar show; the host state and coroutine scope are
 * remembered, so they survive recomposition.
 */
@Composable
fun ToastHost(
    modifier: Modifier = Modifier,
    visible: Boolean,
    onToastDisplayed: () -> Unit,
    duration: SnackbarDuration = SnackbarDuration.Short,
    toast: @Composable () -> Unit,
) {
    // Passing Unit later makes ToastState.value equal Unit, which is the only value for which the
    // host content below draws toast.
    val trigger = if (visible) Unit else null
    val hostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    SnackbarHost(hostState, modifier) {
        // Only the toast content is drawn; the snackbar data itself is not shown.
        if (ToastState.value is Unit) {
            toast()
        }
    }

    val hasToast = trigger != null
    // Keyed on hasToast, so the effect restarts only when visibility flips, not on every
    // recomposition while visible stays true.
    LaunchedEffect(hasToast) {
        if (hasToast) {
            // A separate launch keeps this effect from suspending until the snackbar ends, so
            // onToastDisplayed runs at once, before the toast has finished showing.
            scope.launch { hostState.showToast(trigger, duration) }
            onToastDisplayed()
        }
    }
}

/**
 * Red-tinted toast body; the close button appears only when action is ToastAction.Dismissible.
 */
@Composable
fun ErrorToast(
    modifier: Modifier = Modifier,
    title: (@Composable () -> Unit)? = null,
    message: (@Composable () -> Unit)? = null,
    action: ToastAction = ToastAction.None,
    backgroundColor: Color = MaterialTheme.colors.error,
) {
    ToastContainer(modifier, backgroundColor) {
        ToastRow(
            leadingIcon = {
                TintedIcon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    tint = backgroundColor,
                )
            },
            title = title,
            message = message,
            trailingIcon = {
                if (action is ToastAction.Dismissible) {
                    // The safe call makes a tap do nothing when the host has no current snackbar.
                    CloseButton(onClick = { action.hostState.currentSnackbarData?.dismiss() })
                }
            },
        )
    }
}

/**
 * Unlike the other two toasts, the leading icon takes its tint from the provided
 * AppColors.infoContent rather than a fixed color.
 */
@Composable
fun InfoToast(
    modifier: Modifier = Modifier,
    title: (@Composable () -> Unit)? = null,
    message: (@Composable () -> Unit)? = null,
    action: ToastAction = ToastAction.None,
    backgroundColor: Color = MaterialTheme.colors.infoBackground,
) {
    ToastContainer(modifier, backgroundColor) {
        // Applies to the whole row, so the icon and text default to this content color.
        CompositionLocalProvider(LocalContentColor provides AppColors.infoContent) {
            ToastRow(
                leadingIcon = {
                    Icon(painter = painterResource(R.drawable.ic_info), contentDescription = null)
                },
                title = title,
                message = message,
                trailingIcon = {
                    if (action is ToastAction.Dismissible) {
                        CloseButton(
                            onClick = { action.hostState.currentSnackbarData?.dismiss() },
                            tint = MaterialTheme.colors.infoCloseTint,
                        )
                    }
                },
            )
        }
    }
}

/**
 * Same layout as ErrorToast, with a check icon and the secondary theme color.
 */
@Composable
fun SuccessToast(
    modifier: Modifier = Modifier,
    title: (@Composable () -> Unit)? = null,
    message: (@Composable () -> Unit)? = null,
    action: ToastAction = ToastAction.None,
    backgroundColor: Color = MaterialTheme.colors.secondary,
) {
    ToastContainer(modifier, backgroundColor) {
        ToastRow(
            leadingIcon = {
                TintedIcon(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    tint = backgroundColor,
                )
            },
            title = title,
            message = message,
            trailingIcon = {
                if (action is ToastAction.Dismissible) {
                    CloseButton(onClick = { action.hostState.currentSnackbarData?.dismiss() })
                }
            },
        )
    }
}

@Composable
fun ErrorToastPreview() {
    ErrorToast(message = { Text("Something went wrong") })
}

/**
 * Wraps content in a snackbar with 16 dp rounded corners; the inner Surface uses the same color,
 * so the content color below is derived from backgroundColor.
 */
@Composable
private fun ToastContainer(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    content: @Composable () -> Unit,
) {
    Snackbar(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        backgroundColor = backgroundColor,
    ) {
        Surface(color = backgroundColor) {
            content()
        }
    }
}

/**
 * Lays out an optional icon, a title-and-message column and an optional trailing element; a
 * missing slot adds neither the slot nor its spacer.
 */
@Composable
private fun ToastRow(
    leadingIcon: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    message: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier = Modifier.padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (leadingIcon != null) {
            leadingIcon()
            Spacer(Modifier.width(16.dp))
        }
        // The weight lets the text column take all width left after the icons, which keeps the
        // trailing icon at the end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Each slot gets its own text style from AppTypography, so a plain Text passed by the
            // caller picks up toast styling.
            CompositionLocalProvider(LocalTextStyle provides AppTypography.toastTitle) {
                title?.invoke()
            }
            CompositionLocalProvider(LocalTextStyle provides AppTypography.toastMessage) {
                message?.invoke()
            }
        }
        if (trailingIcon != null) {
            Spacer(Modifier.width(16.dp))
            trailingIcon()
        }
    }
}

/**
 * The default tint is the current content color with the current content alpha applied, so it
 * follows the provider set by the toast that calls it.
 */
@Composable
private fun CloseButton(
    onClick: () -> Unit,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
) {
    // The button and icon share a 14 dp size, so the tap target is no larger than the icon.
    IconButton(onClick = onClick, modifier = Modifier.size(14.dp)) {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.close),
            modifier = Modifier.size(14.dp),
            tint = tint,
        )
    }
}
