/*
 * Names the pages a contact link can open; parse matches the string exactly and returns null for
 * anything else, including null.
 */
package app.deeplink

sealed class Page(val name: String){
    object ChatPage: Page("chat")
    object AppointmentsPage: Page("appointments")

    companion object {
        fun parse(page: String?): Page? =
            when (page) {
                ChatPage.name -> ChatPage
                AppointmentsPage.name -> AppointmentsPage
                else -> null
            }
    }
}
