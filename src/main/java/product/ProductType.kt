package product

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.melrovik.app.R

/**
 * The products a customer can quote, hold or get assistance for. Each has its icon, its title in
 * product lists, its label in document and contract headings, and the value its choice is tracked
 * with.
 */
enum class ProductType(
    val type: String,
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val labelRes: Int,
) {
    Car("car", R.drawable.ic_car, R.string.product_car, R.string.products_name_car),
    Housing("housing", R.drawable.ic_housing, R.string.product_housing, R.string.products_name_housing),
    Moto("moto", R.drawable.ic_moto, R.string.product_moto, R.string.products_name_moto),
    Mobile("mobile", R.drawable.ic_mobile_device, R.string.product_mobile, R.string.products_name_mobile),
    Bike("bike", R.drawable.fs_ic_bike, R.string.product_bike, R.string.products_name_bike),
    Pets("pets", R.drawable.ic_pets, R.string.product_pets, R.string.products_name_pets),
}
