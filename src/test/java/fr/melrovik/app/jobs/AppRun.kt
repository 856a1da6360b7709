package fr.melrovik.app.jobs

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.auth.dataStore
import kotlinx.coroutines.runBlocking
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewRootImpl
import android.widget.EditText
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsProperties.ToggleableState
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import backend.BackendReplacement
import environment2.LocalEnvironmentConfig
import fr.melrovik.melrovikApi.frontOffice.models.ConsentDto
import fr.melrovik.melrovikApi.frontOffice.models.ConsentInfoDto
import kotlinx.serialization.json.Json
import fr.melrovik.app.views.LauncherActivity
import fr.melrovik.app.views.MelrovikActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import signin.SignInServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The app as a phone starts it, for the jobs' tests (their class carries @LazyApplication(ON), so App
 * is made only once the backend replacement runs): the backend replacement on 127.0.0.1 with
 * melrovik.backend.url pointed at it (the sign-in stand-in answers on its host), then LauncherActivity.
 * The Choreographer is paused so that the landing's endless animation draws a frame only as the run
 * moves the clock. Screens are read as a user would, Compose text and views, in every window; and tapped and typed into in
 * the window in front (the last one shown), the only one a finger reaches: an element under another window is never tapped.
 */
class AppRun {
    val backend = BackendReplacement()
    val url: String = backend.start().also { System.setProperty(LocalEnvironmentConfig.BACKEND_URL_SETTING, it) }
    lateinit var activity: MelrovikActivity
    private val started = mutableListOf<ActivityController<*>>()

    /** Launches the app through LauncherActivity (opening link, if given) and runs it until the splash has routed. */
    fun start(link: String? = null): AppRun {
        ShadowChoreographer.setPaused(true)
        // A phone tapped by a finger is in touch mode: focus stays where the user put it.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val intent = Intent(if (link == null) Intent.ACTION_MAIN else Intent.ACTION_VIEW, link?.let(Uri::parse)).setClassName("fr.melrovik.app", LauncherActivity::class.java.name)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().also(started::add).get()
        activity = Robolectric.buildActivity(MelrovikActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().also(started::add).get()
        // The window manager shows a resumed activity's window; here it stays hidden, so its views are never laid out again.
        (activity.window.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)
        run(Duration.ofSeconds(3))
        return this
    }

    /** The user leaves the app (its screens close, the process stays) and opens it again from the launcher. */
    fun restart(): AppRun {
        started.onEach { runCatching { it.pause().stop().destroy() } }.clear()
        run()
        return start()
    }

    /**
     * Closes the app's screens and lets their last work run (Compose's process-wide dispatchers stay stuck
     * on work that a test leaves queued, as each test starts with an empty main looper), stops the backend
     * replacement, lets the Choreographer run by itself again (a static setting), clears the sign-in
     * session, which the app keeps in a process-wide DataStore that outlives the test, and FileProvider's
     * process-wide roots, which hold this test's data folder.
     */
    fun stop() {
        started.forEach { runCatching { it.pause().stop().destroy() } }
        run()
        backend.stop()
        ShadowChoreographer.setPaused(false)
        runBlocking { ApplicationProvider.getApplicationContext<Context>().dataStore.edit { it.clear() } }
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Presses the phone's back key, which the window in front takes. */
    fun back() {
        val window = front().first()
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { window.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        run()
    }

    /** How many times the app has tracked the analytics event of this name so far (Firebase's stand-in keeps them all). */
    fun tracked(name: String) = Firebase.analytics.events.toList().count { it.name == name }

    /** Calls the backend replacement directly (the test's own data), e.g. PUT of a resource; gives the answer's body. */
    fun send(method: String, path: String, body: String? = null): String = (URL(url + path).openConnection() as HttpURLConnection).run {
        requestMethod = method
        if (body != null) { doOutput = true; setRequestProperty("Content-Type", "application/json"); outputStream.use { it.write(body.toByteArray()) } }
        inputStream.use { it.readBytes().decodeToString() }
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

    /** Whether a fragment of that class is open (resumed), among the activity's fragments and their children. */
    inline fun <reified T : Fragment> opened(): Boolean = fragments(activity.supportFragmentManager.fragments).any { it is T && it.isResumed }

    fun fragments(of: List<Fragment>): List<Fragment> = of + of.flatMap { fragments(it.childFragmentManager.fragments) }

    /** The text shown in every window: Compose text and TextViews. */
    fun texts(of: List<View> = allViews()): List<String> = of.flatMap { view ->
        (view as? ViewRootForTest)?.let { nodes(it.semanticsOwner.rootSemanticsNode).flatMap(::text) }
            ?: listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString())
    }

    fun shows(text: String, of: List<View> = allViews()) = texts(of).any { text in it }

    /** The address last loaded by a web view in the app's windows (the top one). */
    fun webPage(): String? = view<WebView>()?.let { shadowOf(it).lastLoadedUrl }

    /** The top view of that class in the app's windows, e.g. a date picker to set as the user would. */
    inline fun <reified T : View> view(): T? = allViews().filterIsInstance<T>().lastOrNull()

    fun allViews(): List<View> = windows().flatMap(::views)

    /**
     * Taps the (Compose or view) element showing text (the nth of those in a Compose window). A disabled element takes
     * no tap, as on a phone: the tap goes to the enabled one around it, if any (a disabled button's click action would still
     * run, and the guard of the app's buttons against double taps would then drop the next tap). A disabled text field only
     * takes no typing: the app makes its pickers' fields so, with a click of their own.
     */
    fun click(text: String, nth: Int = 0) {
        waitFor("\"$text\" in the window in front") { shows(text, front()) }
        for (view in front()) {
            (view as? ViewRootForTest)?.let { root ->
                nodes(root.semanticsOwner.rootSemanticsNode).filter { node -> text(node).any { text in it } }.getOrNull(nth)
                    ?.let { generateSequence(it) { node -> node.parent }.firstOrNull { node -> SemanticsActions.OnClick in node.config && (SemanticsProperties.Disabled !in node.config || SemanticsProperties.EditableText in node.config) }
                        ?.config?.get(SemanticsActions.OnClick)?.action?.invoke(); run(); return }
            }
            if (view is TextView && view.isShown && text in view.text.toString()) {
                generateSequence(view as View) { it.parent as? View }.first { it.isClickable }.takeIf { it.isEnabled }?.performClick(); run(); return
            }
        }
    }

    /** Taps the first tappable (Compose) element after the one showing label, as a field under its label. */
    fun clickAfter(label: String) {
        waitFor("\"$label\" in the window in front") { shows(label, front()) }
        val all = front().filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
        all.drop(all.indexOfFirst { node -> text(node).any { label in it } }).first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        run()
    }

    /** Flips the switch (Compose) on the row showing text. */
    fun toggle(text: String) {
        waitFor("\"$text\" in the window in front") { shows(text, front()) }
        val label = front().filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .first { node -> text(node).any { text in it } }
        label.parent!!.children.first { ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        run()
    }

    /** Taps the nth switch or checkbox (Compose) on the screen. */
    fun toggle(nth: Int = 0) {
        val toggle = { front().filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .filter { SemanticsProperties.ToggleableState in it.config && SemanticsActions.OnClick in it.config }.getOrNull(nth) }
        waitFor("switch $nth in the window in front") { toggle() != null }
        toggle()!!.config[SemanticsActions.OnClick].action!!.invoke()
        run()
    }

    /** Types text into the nth text field (Compose or EditText) of the window in front, as the keyboard would. */
    fun type(text: String, nth: Int = 0) {
        val fields = front().flatMap { view ->
            (view as? ViewRootForTest)?.let { nodes(it.semanticsOwner.rootSemanticsNode).filter { SemanticsActions.SetText in it.config } }
                ?: listOfNotNull(view.takeIf { it is EditText && it.isShown })
        }
        when (val field = fields.getOrNull(nth) ?: notInFront("text field $nth")) {
            is SemanticsNode -> field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            is EditText -> field.setText(text)
        }
        run()
    }

    /** Presses the keyboard's action key (Done, Next) on the nth text field (Compose) of the window in front. */
    fun imeAction(nth: Int = 0) {
        val fields = front().filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }.filter { SemanticsActions.OnImeAction in it.config }
        (fields.getOrNull(nth) ?: notInFront("text field $nth")).config[SemanticsActions.OnImeAction].action!!.invoke()
        run()
    }

    /** Taps the Compose element described as description (an icon button). */
    fun clickDescribed(description: String) {
        val node = { front().filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .firstOrNull { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && SemanticsActions.OnClick in it.config } }
        waitFor("\"$description\" in the window in front") { node() != null }
        node()!!.config[SemanticsActions.OnClick].action!!.invoke()
        run()
    }

    /** Types text into the first shown EditText (a view field) of the window in front. */
    fun typeInView(text: String) {
        (front().filterIsInstance<EditText>().firstOrNull { it.isShown } ?: notInFront("text field")).setText(text)
        run()
    }

    /**
     * Answers the app's open sign-in page as the account login signing in (or refused, if unknown). The
     * account has answered the commercial consent before, unless consentAsked (the home then asks for it).
     */
    fun signIn(login: String, consentAsked: Boolean = false) {
        if (!consentAsked) backend.put("/consents/$login", Json.encodeToJsonElement(ConsentDto.serializer(), ConsentDto(_id = login, commercial = ConsentInfoDto(true))))
        val shadow = shadowOf(activity)
        waitFor("sign-in page") { shadow.peekNextStartedActivityForResult() != null }
        val page = shadow.nextStartedActivityForResult.intent
        shadow.receiveResult(page, Activity.RESULT_OK, SignInServer.authorize(page.data!!, login))
        run()
    }

    /** Answers the app's open end-session page: it returns to the app, or the user closes it if it can't. */
    fun signOutPage() {
        val shadow = shadowOf(activity)
        waitFor("end-session page") { shadow.peekNextStartedActivityForResult() != null }
        val page = shadow.nextStartedActivityForResult.intent
        val answer = SignInServer.endSession(page.data!!)
        shadow.receiveResult(page, if (answer != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, answer)
        run()
    }

    fun text(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The views of the window in front: the last one shown. */
    fun front(): List<View> = views(windows().last { it.isShown })

    private fun notInFront(what: String): Nothing = error("No $what in the window in front, which shows: ${texts(front())}")

    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }
}
