package fr.melrovik.app.jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import backend.BackendReplacement
import environment2.LocalEnvironmentConfig
import fr.melrovik.app.views.LauncherActivity
import fr.melrovik.app.views.MelrovikActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import signin.SignInServer
import java.time.Duration

/**
 * The app as a phone starts it, for the jobs' tests (their class carries @LazyApplication(ON), so App
 * is made only once the backend replacement runs): the backend replacement on 127.0.0.1 with
 * melrovik.backend.url pointed at it (the sign-in stand-in answers on its host), then LauncherActivity.
 * The Choreographer is paused so that the landing's endless animation draws a frame only as the run
 * moves the clock. Screens are read and tapped as a user would: Compose text and views, in every window.
 */
class AppRun {
    val backend = BackendReplacement()
    val url: String = backend.start().also { System.setProperty(LocalEnvironmentConfig.BACKEND_URL_SETTING, it) }
    lateinit var activity: MelrovikActivity

    /** Launches the app through LauncherActivity and runs it until the splash has routed. */
    fun start(): AppRun {
        ShadowChoreographer.setPaused(true)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        activity = Robolectric.buildActivity(MelrovikActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        run(Duration.ofSeconds(3))
        return this
    }

    /** Stops the backend replacement and lets the Choreographer run by itself again (a static setting). */
    fun stop() {
        backend.stop()
        ShadowChoreographer.setPaused(false)
    }

    /** Runs the main looper for a while, letting the app's background threads answer. */
    fun run(time: Duration = Duration.ofMillis(500)) {
        repeat((time.toMillis() / 50).toInt()) { step() }
    }

    fun waitFor(what: String, seconds: Long = 20, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "No $what; on screen: ${screen()?.javaClass?.name} ${texts()}" }
            step()
        }
    }

    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    /** The screen in front: the last shown fragment, followed down its children. */
    fun screen(): Fragment? {
        var top: Fragment? = null
        var fragments = activity.supportFragmentManager.fragments
        while (true) top = fragments.lastOrNull { it.isVisible }?.also { fragments = it.childFragmentManager.fragments } ?: return top
    }

    /** The text shown in every window: Compose text and TextViews. */
    fun texts(): List<String> = windows().flatMap { root -> views(root).flatMap { view ->
        (view as? ViewRootForTest)?.let { nodes(it.semanticsOwner.rootSemanticsNode).flatMap(::text) }
            ?: listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString())
    } }

    fun shows(text: String) = texts().any { text in it }

    /** Taps the (Compose or view) element showing text. */
    fun click(text: String) {
        waitFor("\"$text\"") { shows(text) }
        for (view in windows().flatMap(::views)) {
            (view as? ViewRootForTest)?.let { root ->
                nodes(root.semanticsOwner.rootSemanticsNode).firstOrNull { node -> text(node).any { text in it } }
                    ?.let { generateSequence(it) { node -> node.parent }.first { node -> SemanticsActions.OnClick in node.config } }
                    ?.let { it.config[SemanticsActions.OnClick].action!!.invoke(); run(); return }
            }
            if (view is TextView && view.isShown && text in view.text.toString()) {
                generateSequence(view as View) { it.parent as? View }.first { it.isClickable }.performClick(); run(); return
            }
        }
    }

    /** Answers the app's open sign-in page as the account login signing in (or refused, if unknown). */
    fun signIn(login: String) {
        val shadow = shadowOf(activity)
        waitFor("sign-in page") { shadow.peekNextStartedActivityForResult() != null }
        val page = shadow.nextStartedActivityForResult.intent
        shadow.receiveResult(page, Activity.RESULT_OK, SignInServer.authorize(page.data!!, login))
        run()
    }

    private fun text(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }
}
