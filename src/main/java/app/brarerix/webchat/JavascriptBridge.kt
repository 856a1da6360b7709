package app.brarerix.webchat

import android.webkit.JavascriptInterface
import app.logging.Logger

class JavascriptBridge(private val viewInterface: ViewCallbacks? = null) {


    /**
     * Close button action
     * Example:
     *      window.sprChat('onClose', () => {
     *          AndroidInterface.close('');
     *      });
     */
    @JavascriptInterface
    fun close(close: String) {
        // With no ViewCallbacks given, close only logs. Otherwise onClose runs on the bridge
        // thread.
        viewInterface?.onClose()
        Logger.logInfo(TAG,"JavascriptInterface : Close event")
    }

    /**
     * Go back button action
     */
    @JavascriptInterface
    fun goBack(goBack: String) {
        // The argument is ignored. This event is only logged.
        Logger.logInfo(TAG,"JavascriptInterface : Go Back event")
    }

    /**
     * Unread count change action
     * Example:
     *      window.sprChat('onUnreadCountChange', (count) => {
     *          AndroidInterface.onUnreadCountChange(count.toString());
     *      });
     */
    @JavascriptInterface
    fun onUnreadCountChange(count: String) {
        // The count string is ignored. Only the event is logged.
        Logger.logInfo(TAG,"JavascriptInterface : On Unread Count Change event")
    }

    /**
     * External event received action
     * Example:
     *      window.sprChat('onExternalEvent', (event) => {
     *          AndroidInterface.onExternalEventReceived(JSON.stringify(event));
     *      });
     */
    @JavascriptInterface
    fun onExternalEventReceived(event: String) {
        Logger.logInfo(TAG,"JavascriptInterface : On External Event Received event")
    }

    /**
     * After error on load action
     * Example:
     *      window.sprChat('onLoad', (error) => {
     *          if(error) {
     *              AndroidInterface.onLoadError('');
     *          }
     *      });
     */
    @JavascriptInterface
    fun onLoadError(error: String) {
        Logger.logInfo(TAG,"JavascriptInterface : On Load Error event")
    }

    /**
     * Every log line from the bridge uses the class simple name as its tag.
     */
    companion object {
        private val TAG = JavascriptBridge::class.java.simpleName
    }
}
