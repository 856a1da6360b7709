/*
 * Names the subscription pages a home link can open.
 */
package app.deeplink

sealed class Subscription(val name: String){
    data class Compliance(val contractId: String? = null): Subscription("compliance")

    companion object {
        fun parse(page: String?): Subscription? =
            when (page) {
                // A throwaway Compliance supplies the name to match; a match yields a Compliance
                // with no contract id, anything else gives null.
                Compliance().name -> Compliance()
                else -> null
            }
    }
}
