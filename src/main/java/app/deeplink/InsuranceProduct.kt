/*
 * Names the insurance products a deep link can point at, each with a fixed string value. create
 * turns a product string into one of them. Only Car and Moto carry the searching method passed in.
 */
package app.deeplink

sealed class InsuranceProduct(val value: String) {
    data class Car(val searchingMethod: SearchingMethod? = null) : InsuranceProduct("car")

    object Mobile : InsuranceProduct("mobile")

    data class Moto(val searchingMethod: SearchingMethod? = null) : InsuranceProduct("moto")

    object House : InsuranceProduct("house")

    companion object {
        fun create(product: String?, searchingMethod: SearchingMethod?): InsuranceProduct? =
            when {
                product.isNullOrEmpty() -> null
                // Car() is built only to read its value "car". For Mobile and House the
                // searchingMethod argument is dropped.
                product == Car().value -> Car(searchingMethod = searchingMethod)
                product == Mobile.value -> Mobile
                product == Moto().value -> Moto(searchingMethod = searchingMethod)
                product == House.value -> House
                else -> null
            }
    }
}
