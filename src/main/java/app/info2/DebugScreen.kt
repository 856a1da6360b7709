/*
 * Builds a debug settings screen inside scrollWithFooterContent with zero horizontal padding, so
 * every row and the header add their own side padding. debugScreen reads DebugViewData and turns
 * each click into a call to one of the caller's lambdas. settingsRow draws a title and value with
 * an optional trailing icon. Nothing is stored here: every value is read again from viewData on
 * each recomposition.
 */
package app.info2

import android.text.format.Formatter
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.debug.DebugViewData
import app.theme.AppColors
import app.theme.Typography
import fr.melrovik.app.R

@Composable
fun debugScreen(
    viewData: DebugViewData,
    onClickDemo: () -> Unit,
    onClickCopy: (title: String, value: String) -> Unit,
    onClickForceCrash: () -> Unit,
    onClickForceLogout: () -> Unit,
    onClickDebugMockedFeature: () -> Unit,
) = scrollWithFooterContent(horizontalPadding = 0.dp) {
    // The header appears when either flag is true, and a 20dp gap then separates it from the list;
    // without a header the list starts after an 8dp gap.
    if (viewData.displayDemoItem || viewData.displayEnvItem) {
        EnvironmentHeader(
            Modifier.padding(horizontal = 20.dp),
            viewData.displayDemoItem,
            onClickDemo
        )
        Spacer(Modifier.height(20.dp))
    } else {
        Spacer(Modifier.height(8.dp))
    }
    Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
        // A null userKey is shown and copied as an empty string; the copy lambda receives the
        // resolved title string and that value.
        settingsRow(
            title = stringResource(R.string.debug_key),
            value = viewData.userKey ?: "",
            icon = R.drawable.ic_copy,
            titleRes = R.string.debug_copy,
            { key, value -> onClickCopy(key, value) }
        )
        // No click lambda and no icon are passed, so this row is display-only. formatShortFileSize
        // turns byte counts into short localized sizes, for example 2,000,000 bytes becomes about
        // 2.0 MB.
        settingsRow(
            "Data usage",
            "cacheConfig: ${viewData.sessionDataCacheConfig}, tx: ${Formatter.formatShortFileSize(LocalContext.current, viewData.sessionDataUsageTx)}, rx: ${Formatter.formatShortFileSize(LocalContext.current, viewData.sessionDataUsageRx)}"
        )
        // The value is empty and titleRes is null, so the icon has no content description, and the
        // lambda ignores the title and value it receives.
        settingsRow(
            stringResource(R.string.debug_crash),
            "",
            R.drawable.ic_crash,
            null,
            { _, _ ->
                onClickForceCrash()
            }
        )
        settingsRow(
            stringResource(R.string.debug_logout),
            "",
            R.drawable.ic_forbidden, null, { _, _ ->
                onClickForceLogout()
            }
        )
        settingsRow(
            stringResource(R.string.debug_mocked_feature),
            "You can Test your Mocked feature here",
            R.drawable.ic_forbidden, null, { _, _ ->
                onClickDebugMockedFeature()
            }
        )
    }
    Spacer(Modifier.height(20.dp))
}

@Composable
private fun settingsRow(
    title: String, value: String,
    @DrawableRes icon: Int? = null,
    @StringRes titleRes: Int? = null,
    onClick: ((title: String, value: String) -> Unit)? = null
) {
    // clickable comes before padding, so the touch area spans the full row width including the
    // padding; with a null onClick, clicking is disabled.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = onClick != null) { onClick?.invoke(title, value) }
            .padding(start = 20.dp, end = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all remaining width and pushes the icon to the end.
        Column(Modifier.weight(1f)) {
            Text(title, style = Typography.titleMedium)
            Text(value, color = AppColors.palette16, style = Typography.bodySmall)
        }
        Spacer(Modifier.width(16.dp))
        // The 16dp spacer is added even when no icon is drawn, so rows without an icon still keep
        // a right gap.
        icon?.let { icon ->
            Icon(
                painterResource(icon),
                titleRes?.let { stringResource(it) },
                Modifier.size(24.dp),
                AppColors.palette16
            )
        }
    }
}
