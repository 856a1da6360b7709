/*
 * Builds ready-made navigation options. Both presets turn on the pop-enter animation, and the fade
 * preset also sets the platform fade-in and fade-out animations.
 */
package navigation3

import fragmentstack.NavigationOptions

object AnimationPresets {
    /** 获取默认动画 */
    fun defaultTransitionOptions(): NavigationOptions {
        val builder = NavigationOptions.builder()
        builder.setPopEnterAnim(true)
        return builder.build()
    }

    /** 获取淡入淡出动画 */
    fun fadeTransitionOptions(): NavigationOptions {
        val builder = NavigationOptions.builder()
        builder.setPopEnterAnim(true)
        builder.setAnim(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        return builder.build()
    }
}
