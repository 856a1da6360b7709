/*
 * Shows a resume view bound to a data source. The fragment notifies a listener 2 s after two
 * conditions both hold: data is ready, and 6 s have passed since the first resume. delayElapsed is
 * set by a handler callback, dataReady is set by setDataReady, and whichever arrives last calls
 * maybeSchedule. For example, with a resume at 0 s and data ready at 3 s, the delay ends at 6 s
 * and the listener runs at 8 s. onDestroy drops every pending callback.
 */
package quote.delayed

import analytics.EventHandler
import android.os.Handler
import app.R
import app.databinding.QResumeBinding
import app.tracking2.TrackerView
import quote.resume.QResumeDataSource
import ui.fragment.BaseBindingFragment
import java.util.concurrent.TimeUnit

class DelayedListFragment : BaseBindingFragment<QResumeBinding>() {

    interface DetailsListener {
        fun onDetailsClosed()
    }

    private object TimeoutDelays {
        val longDelayMillis = TimeUnit.SECONDS.toMillis(6)
        val shortDelayMillis = TimeUnit.SECONDS.toMillis(2)
    }

    companion object {
        fun newInstance(viewModel: QResumeDataSource, tracker: EventHandler?): DelayedListFragment {
            return DelayedListFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
            }
        }
    }

    private var viewModel: QResumeDataSource? = null
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so the
     * posted callbacks run there.
     */
    private var handler = Handler()
    /**
     * This flag ensures the 6 s timer is posted only on the first resume.
     */
    private var delayStarted: Boolean = false
    private var delayElapsed: Boolean = false
    private var dataReady: Boolean = false
    private var listener: DetailsListener? = null
    private var tracker: EventHandler? = null

    private val isReady: Boolean
        get() = dataReady && delayElapsed

    /**
     * Each call posts a separate callback 2 s later. It runs again on later resumes, so onDetailsClosed
     * can fire more than once.
     */
    private fun postListenerCallback() {
        handler.postDelayed({
            listener?.onDetailsClosed()
        }, TimeoutDelays.shortDelayMillis)
    }

    /**
     * This is called while setDataReady already holds the lock. The JVM monitor is reentrant, so
     * the nested synchronized does not block.
     */
    private fun maybeSchedule() {
        synchronized(this) {
            if (isReady) {
                postListenerCallback()
            }
        }
    }

    fun setListener(listener: DetailsListener?) {
        this.listener = listener
    }

    /**
     * Setting false stops later scheduling but does not cancel a listener callback already posted.
     */
    fun setDataReady(value: Boolean) {
        synchronized(this) {
            dataReady = value
            maybeSchedule()
        }
    }

    override fun onViewResumed() {
        tracker?.track(TrackerView.FACTORY.createDelayEvent())

        synchronized(this) {
            if (!delayStarted) {
                delayStarted = true

                // The flag is written before maybeSchedule takes the lock and checks both
                // conditions.
                handler.postDelayed({
                    delayElapsed = true
                    maybeSchedule()
                }, TimeoutDelays.longDelayMillis)

            } else if (isReady) postListenerCallback()
        }
    }

    override fun onDestroy() {
        // A null token removes all pending callbacks and messages, so neither the timer nor the
        // listener fires after destruction.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun getLayoutResId() = R.layout.fragment_q_resume

    override fun initViews() {
        // Setup is skipped entirely when no view model was supplied.
        binding.resumeMainView.setup(viewModel?.dataSource ?: return)
    }
}
