package app.guarantee

import android.view.View

/**
 * Guaranty tutorial information. Used to display tutorial
 */
data class GuarantyTutorialInformation(
    val guaranty: GuarantyModel,
    val view: View
)
