package res

/**
 * The animations an activity closes with: the framework's fade, as the navigation presets use.
 */
object AnimationResources {
    val enter = android.R.anim.fade_in
    val exit = android.R.anim.fade_out
}
