package app.splash3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 스플래시 페이지
 * 스플래시 애니메이션을 한 번 재생하고, 재생이 끝나면 콜백을 호출한 뒤 1초 후 로딩 표시를 보여줌
 */
@Composable
fun SplashPage(
    onSplashFinished: () -> Unit = {}, // 스플래시 애니메이션 완료 후 호출되는 콜백
) {
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(AppColors.palette02),
    ) {
        // Lottie 애니메이션 설정
        val compositionSpec = LottieCompositionSpec.RawRes(SplashResources.resId)
        // Null until the raw resource finishes loading.
        val composition by rememberLottieComposition(compositionSpec)

        // 로딩 표시 여부 상태 관리
        val isFinished = remember { mutableStateOf(false) }
        // Lives as long as SplashPage stays in composition.
        val coroutineScope = rememberCoroutineScope()

        // 애니메이션 재생 상태 관리
        val animatableState =
            animateLottieCompositionAsState(
                composition = composition,
                iterations = 1,
            )

        // Keyed on isAtEnd so the block reruns when it flips; with iterations = 1 it reaches true
        // once, so the callback fires once per completed playback.
        LaunchedEffect(animatableState.isAtEnd) {
            // 애니메이션이 끝나면 콜백을 호출하고 1초 후 로딩 표시
            if (animatableState.isAtEnd) {
                // Called before the one-second wait, so the indicator appears only if the page is
                // still shown afterwards.
                onSplashFinished()

                // Launched in the page's own scope, not the effect's, so the delay survives the
                // effect restarting; it is cancelled only when SplashPage leaves composition.
                coroutineScope.launch {
                    delay(1000)
                    isFinished.value = true
                }
            }
        }

        LottieAnimation(
            composition = composition,
            progress = { animatableState.progress },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
        )

        // 로딩 표시 상태일 때 하단에 진행 표시기 표시
        if (isFinished.value) {
            CircularProgressIndicator(
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(48.dp),
                color = AppColors.palette13,
            )
        }
    }
}
