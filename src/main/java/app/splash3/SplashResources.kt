package app.splash3

import fr.melrovik.app.R

/**
 * 스플래시 애니메이션 리소스 객체
 */
object SplashResources {
    /**
     * Raw Lottie resource that SplashPage loads and plays.
     */
    val resId = R.raw.animation_splash_check
}
