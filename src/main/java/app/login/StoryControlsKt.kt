/*
 * Lays out a full-screen pre-login view: the logo is centred in the height left at the top, and
 * the login form sits below it. The view state supplies the form's data and loading flag. The four
 * callbacks are only passed on to LoginScreen.
 */
package app.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.prelogin.PreLoginViewState
import fr.melrovik.app.R

/**
 * Every callback defaults to a no-op, so callers pass only the ones they handle.
 */
@Composable
fun showControls(
    modifier: Modifier = Modifier,
    viewState: PreLoginViewState,
    onActionOne: () -> Unit = {},
    onActionTwo: () -> Unit = {},
    onActionThree: () -> Unit = {},
    onActionFour: () -> Unit = {},
) {
    Column(
        modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
            // Weighted children are measured after unweighted ones, so this column takes whatever
            // height LoginScreen leaves and centres the logo in it; a tall form can shrink this
            // area to nothing.
            Column(
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Width is capped at 500dp and height is width divided by 4.61, so 500dp wide
                // gives about 108dp tall; the null contentDescription makes accessibility services
                // skip the image.
                Image(painter = painterResource(id = R.drawable.ic_talkback_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 30.dp, vertical = 15.dp)
                        .widthIn(max = 500.dp)
                        .aspectRatio(4.61f),
                    contentScale = ContentScale.FillWidth)
            }
            LoginScreen(
                viewData = viewState.viewData,
                loading = viewState.isLoading,
                onActionOne = onActionOne,
                onActionTwo = onActionTwo,
                onActionThree = onActionThree,
                onActionFour = onActionFour
            )
    }
}
