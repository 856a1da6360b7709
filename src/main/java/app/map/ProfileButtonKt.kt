/*
 * Shows a centered column with a localized title and, below it, a clickable avatar built from the
 * user's first name. Both the title and avatar colors and drawables come from fixed app resources,
 * and the click is passed straight through to onProfileClick.
 */
package app.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compliance.showAvatarWithInitial
import app.home3.HomeUserViewState
import app.theme.AppColors
import app.theme.Typography
import fr.melrovik.app.R

@Composable
fun ProfileButton(
    titleRes: Int,
    user: HomeUserViewState?,
    onProfileClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(top = 4.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Puts 50 dp of space above the title, on top of the 4 dp top padding.
        Spacer(modifier = Modifier.height(50.dp))
        Text(
            text = stringResource(titleRes),
            color = AppColors.palette18,
            style = Typography.headlineLarge,
        )
        // A null user passes a null initial; the fallback drawable is handed over for that case.
        showAvatarWithInitial(
            onClick = onProfileClick,
            initial = user?.firstname,
            backgroundRes = R.drawable.logo_melrovik_40,
            fallbackRes = R.drawable.snake,
        )
    }
}
