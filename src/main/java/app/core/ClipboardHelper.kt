/*
 * Copies text to the system clipboard as a plain-text clip and formats bank details for copying;
 * both paths end in one copy routine.
 */
package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast
import fr.melrovik.app.R

class ClipboardHelper(
    private val context: Context
) {
    /**
     * Only Android 12L (S_V2) and older show the toast, since newer Android shows its own
     * confirmation after a copy.
     */
    fun copyToClipboard(textToCopy: String, description: String = "") {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(description, textToCopy.trimIndent())
        clipboardManager.setPrimaryClip(clipData)

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            Toast.makeText(context, context.getText(R.string.text_clipboard_copied), Toast.LENGTH_SHORT).show()
        }
    }

    fun copyBankDetails(owner: String, iban: String) {
        // trimIndent later drops the blank first and last lines and the shared indent, leaving
        // four flush-left lines.
        val clipboardText = """
                   ${context.getString(R.string.bank_details_account_owner)}
                   $owner
                   ${context.getString(R.string.bank_details_iban)}
                   $iban
                """

        copyToClipboard(
            textToCopy = clipboardText,
            description = context.getString(R.string.bank_details_iban)
        )
    }
}
