package app.pager

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.loadingButtonPrimary
import app.theme.Dimens
import app.theme.Typography
import fr.melrovik.app.R

@Composable
fun ActionButtonSection(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onClick: () -> Unit = {}
) {
    // fillMaxHeight with centered spacedBy keeps icon, title and button grouped in the middle of
    // the available height, 20 dp apart.
    Column(
        modifier = modifier
            .padding(Dimens.contentPadding)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.spacedBy(20.dp, alignment = Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Decorative icon: a null contentDescription leaves it out of accessibility, and the title
        // below carries the meaning.
        Image(
            painter = painterResource(id = R.drawable.ico_loading_circle),
            contentDescription = null,
            modifier = Modifier.size(64.dp)
        )

        Text(
            text = stringResource(id = R.string.orl_status_summary_in_progress_title),
            textAlign = TextAlign.Center,
            style = Typography.titleLarge
        )

        // Since enabled defaults to false, callers must pass true explicitly.
        loadingButtonPrimary(
            text = stringResource(id = R.string.orl_status_contract_detail_link_title),
            enabled = enabled,
            onClick = onClick
        )
    }
}
