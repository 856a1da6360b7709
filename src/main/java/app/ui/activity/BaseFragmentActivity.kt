/*
 * Base activity that shows a navigator's single root fragment in one container and reports
 * keyboard-relevant focus changes to subclasses. onCreate inflates the layout, builds a fragment
 * stack capped at one, shows the navigator's fragment and registers a global focus listener.
 * onStart starts the navigator once per instance. Focus moves are passed to onFocusChanged, and so
 * are touches that land outside an EditText and outside views tagged "noKeyboardEffect". Back
 * presses go to the navigator when it is a BackPressedListener.
 */
package app.ui.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import navigation3.BackPressedListener
import app.navigation5.NavigationBarView
import coordinator.ListItem
import navigation.FlowController
import fragmentstack.FragmentStackManager
import fr.melrovik.app.R

abstract class BaseFragmentActivity: AppCompatActivity(), FlowController.NavigationListener {

  abstract val navigator: ListItem
  abstract val overlayController: NavigationBarView

  object ContainerIds {
    val containerId = R.id.fragment_container
    val layoutId = R.layout.activity_base_fragment
  }

  private lateinit var fragmentStackManager: FragmentStackManager
  private var started = false
  private var focusChangeListener: ViewTreeObserver.OnGlobalFocusChangeListener? = null

  private fun hideKeyboardOnOutsideTouch(motionEvent: MotionEvent) {
    if (motionEvent.action == MotionEvent.ACTION_DOWN) {
      val x = motionEvent.rawX
      val y = motionEvent.rawY
      val root = findViewById<FrameLayout>(ContainerIds.containerId)!!
      // Finds the first touchable view in the container whose bounds contain the touch point. For
      // example, a view at (10,20) sized 100x50 matches a touch at (60,40).
      val view = root.touchables.firstOrNull { view: View ->
        val location = IntArray(2)
        view.getLocationInWindow(location)
        Rect(location[0], location[1], location[0] + view.width, location[1] + view.height).contains(x.toInt(), y.toInt())
      }
      // A touch that hits nothing touchable leaves view null and also counts as outside, so focus
      // is reported as moving from the current view to null.
      if (view !is EditText && view?.tag != "noKeyboardEffect") {
        onFocusChanged(currentFocus, null)
      }
    }
  }

  private fun setupFragmentStack() {
    fragmentStackManager = FragmentStackManager(
      supportFragmentManager,
      ContainerIds.containerId
    ).apply {
      setMaxStackSize(1)
    }
    fragmentStackManager.setRootFragments(listOf(navigator.getFragment()))
    fragmentStackManager.showFragment(0, null)
    registerFocusListener()
  }

  private fun registerFocusListener() {
    val root = findViewById<FrameLayout>(ContainerIds.containerId)!!
    // Removes any earlier listener first so that running the setup again does not register two.
    focusChangeListener?.apply {
      root.viewTreeObserver.removeOnGlobalFocusChangeListener(this)
    }
    focusChangeListener = ViewTreeObserver.OnGlobalFocusChangeListener { oldView, newView ->
      onFocusChanged(oldView, newView)
    }
    root.viewTreeObserver.addOnGlobalFocusChangeListener(focusChangeListener)
  }

  // -------------------------------------------------------------------------
  // FlowController.NavigationListener
  // -------------------------------------------------------------------------

  override fun handleBackPress() {
    // Calls the platform's default back handling directly, skipping the navigator routing in
    // onBackPressed.
    super.onBackPressed()
  }

  // ------------------------------------------------------------------------
  // Activity override
  // ------------------------------------------------------------------------

  override fun dispatchTouchEvent(motionEvent: MotionEvent?): Boolean {
    motionEvent?.let {
      hideKeyboardOnOutsideTouch(it)
    }
    return super.dispatchTouchEvent(motionEvent)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Forwards the result to the fragment currently shown, since the stack keeps only one.
    val fragment = fragmentStackManager.currentFragment()
    fragment?.onActivityResult(requestCode, resultCode, data)
  }

  override fun onBackPressed() {
    when (val nav = navigator) {
      !is BackPressedListener -> super.onBackPressed()
      else -> nav.onBackPressedEvent()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(ContainerIds.layoutId)
    setupFragmentStack()
  }

  override fun onStart() {
    super.onStart()
    // The flag stops the navigator from being started again when the activity returns from the
    // background.
    if (!started) {
      started = true
      navigator.start()
    }
  }

  abstract fun onFocusChanged(oldView: View?, newView: View?)
}
