package storereview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Asks for a store review through Play's in-app review. When Play can't give the review flow and
 * fallbackOnPlayStore is set, the app's store page opens instead (ActivityNotFoundException when no
 * store app can open it). onReviewSubmitted runs once the review flow has ended.
 */
object StoreReviewLauncher {

    fun launchReview(activity: Activity, fallbackOnPlayStore: Boolean, onReviewSubmitted: () -> Unit) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(activity, request.result).addOnCompleteListener { onReviewSubmitted() }
            } else if (fallbackOnPlayStore) {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
                )
            }
        }
    }
}
