/*
 * Builds a full page from one view data object. A scrolling area holds a 70dp icon, a title and a
 * description, and a footer holds a primary button. The title and button text are string resource
 * IDs resolved here, while the description is passed through as a string. The page sits on the
 * palette13 background, and button clicks go to the caller's onClick.
 */
package app.ui.page2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.markdownLabel
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.dialog5.loadingButtonPrimary
import app.inspection.reminder2.CCMitaToContextData
import app.theme.AppColors
import app.theme.Typography
import fr.melrovik.app.R

@Composable
fun showScrollablePage(
    viewData: CCMitaToContextData,
    onClick: () -> Unit = {},
) {
    scrollWithFooterContent(
        modifier = Modifier
            .background(AppColors.palette13),
        footer = {
            loadingButtonPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                text = stringResource(viewData.buttonTitle),
                onClick = onClick,
            )
        },
        scrollMode = ScrollMode.SCROLLABLE,
        horizontalPadding = 24.dp,
        scrollableContent = {
            Image(
                modifier = Modifier
                    .size(70.dp)
                    .align(Alignment.CenterHorizontally),
                painter = painterResource(R.drawable.ic_important_task),
                contentDescription = null,
                contentScale = ContentScale.FillHeight
            )
            Spacer(Modifier.height(30.dp))
            titleText(
                text = stringResource(viewData.title),
                horizontalPadding = 0.dp
            )
            markdownLabel(
                text = viewData.description,
                style = Typography.titleMedium,
                color = AppColors.palette19,
            )
        }
    )
}
