/*
 * Holds the fixed content of the pre-quote advantages screen for each quote type. configFor maps a
 * QuoteType to a ProductAdvantagesViewData that is built fresh on each call from Android resource
 * ids. Each one holds a nav bar title, a product image and an ordered list of advantages, and each
 * advantage has its own image, title and description. QuoteScreenFactory's public builders each
 * pass one QuoteType here and wrap the result in ProductAdvantagesFragment arguments. Nothing is
 * cached and no state is shared between calls.
 */
package app.quote.screen

import app.product.viewdata.ProductAdvantageViewData
import app.product.viewdata.ProductAdvantagesViewData
import fr.melrovik.app.R

/**
 * Configs pour les différents types de devis.
 */
object QuoteTypeConfigs {

    /**
     * Types de devis supportés.
     */
    enum class QuoteType {
        /**
         * Adding a constant requires a new branch in configFor: its when is used as an expression
         * with no else, so it must stay exhaustive or the code will not compile.
         */
        CAR,
        HOUSING,
        MOTO,
        SECONDARY_DRIVER,
        ACCOMPANIED_DRIVER
    }

    /**
     * Retourne la config appropriée pour un type de devis.
     */
    fun configFor(quoteType: QuoteType): ProductAdvantagesViewData {
        // Each call runs one private builder and returns the new object it creates, so callers
        // never share an instance.
        return when (quoteType) {
            QuoteType.ACCOMPANIED_DRIVER -> obvaNixConfig()
            QuoteType.CAR -> carConfig()
            QuoteType.HOUSING -> housingConfig()
            QuoteType.MOTO -> motoConfig()
            QuoteType.SECONDARY_DRIVER -> talsaBexConfig()
        }
    }

    /**
     * These two advantage icons are reused by talsaBexConfig, so changing a drawable here
     * changes both screens.
     */
    private fun obvaNixConfig(): ProductAdvantagesViewData {
        // Accompanied driver has two advantages, the fewest of any type.
        return ProductAdvantagesViewData(
            navBarTitle = R.string.quote_choice_accompanied_driver_title,
            productImage = R.drawable.ic_accompanied_panda,
            advantages = listOf(
                ProductAdvantageViewData(
                    image = R.drawable.ic_accompanied_advantage_panda,
                    title = R.string.quote_choice_accompanied_advantage1_title,
                    description = R.string.quote_choice_accompanied_advantage1_description
                ),
                ProductAdvantageViewData(
                    image = R.drawable.ic_accompanied_advantage_check,
                    title = R.string.quote_choice_accompanied_advantage2_title,
                    description = R.string.quote_choice_accompanied_advantage2_description
                )
            )
        )
    }

    /**
     * Car lists four advantages. Housing, moto and secondary driver list three each, and
     * accompanied driver lists two.
     */
    private fun carConfig(): ProductAdvantagesViewData {
        // Every value is an R resource id checked at compile time, so renaming or deleting a
        // string or drawable breaks the build here instead of failing when the screen opens.
        return ProductAdvantagesViewData(
            navBarTitle = R.string.quote_choice_car_title,
            productImage = R.drawable.ic_car_panda,
            advantages = listOf(
                ProductAdvantageViewData(
                    image = R.drawable.ic_car_advantage_shield,
                    title = R.string.quote_choice_car_advantage1_title,
                    description = R.string.quote_choice_car_advantage1_description
                ),
                ProductAdvantageViewData(
                    image = R.drawable.ic_car_advantage_euro,
                    title = R.string.quote_choice_car_advantage2_title,
                    description = R.string.quote_choice_car_advantage2_description
                ),
                ProductAdvantageViewData(
                    image = R.drawable.ic_car_advantage_seal,
                    title = R.string.quote_choice_car_advantage3_title,
                    description = R.string.quote_choice_car_advantage3_description
                ),
                ProductAdvantageViewData(
                    image = R.drawable.ic_car_advantage_support,
                    title = R.string.quote_choice_car_advantage4_title,
                    description = R.string.quote_choice_car_advantage4_description
                )
            )
        )
    }

    private fun housingConfig(): ProductAdvantagesViewData {
        // The three housing advantages each use a housing-specific drawable and string pair,
        // numbered 1 to 3 in list order.
        return ProductAdvantagesViewData(
            navBarTitle = R.string.quote_choice_housing_title,
            productImage = R.drawable.ic_housing_panda,
            advantages = listOf(
                ProductAdvantageViewData(
                    image = R.drawable.ic_housing_advantage_home,
                    title = R.string.quote_choice_housing_advantage1_title,
                    description = R.string.quote_choice_housing_advantage1_description
                ),
                ProductAdvantageViewData(
                    image = R.drawable.ic_housing_advantage_shield,
                    title = R.string.quote_choice_housing_advantage2_title,
                    description = R.string.quote_choice_housing_advantage2_description
                ),
                ProductAdvantageViewData(
                    image = R.drawable.ic_housing_advantage_immediate,
                    title = R.string.quote_choice_housing_advantage3_title,
                    description = R.string.quote_choice_housing_advantage3_description
                )
            )
        )
    }

    private fun motoConfig(): ProductAdvantagesViewData {
        // Unlike the other types, the product image here is main_character_testimonial rather than
        // a drawable named after the product.
        return ProductAdvantagesViewData(
            navBarTitle = R.string.quote_choice_moto_title,
            productImage = R.drawable.main_character_testimonial,
            advantages = listOf(
                ProductAdvantageViewData(
                    image = R.drawable.ic_moto_advantage_lightning,
                    title = R.string.quote_choice_moto_advantage1_title,
                    description = R.string.quote_choice_moto_advantage1_description
                ),
                ProductAdvantageViewData(
                    image = R.drawable.ic_moto_advantage_award,
                    title = R.string.quote_choice_moto_advantage2_title,
                    description = R.string.quote_choice_moto_advantage2_description
                ),
                ProductAdvantageViewData(
                    image = R.drawable.ic_moto_advantage_like,
                    title = R.string.quote_choice_moto_advantage3_title,
                    description = R.string.quote_choice_moto_advantage3_description
                )
            )
        )
    }

    private fun talsaBexConfig(): ProductAdvantagesViewData {
        // Only the third advantage image is specific to this screen, while all titles and
        // descriptions use the secondary_driver strings.
        return ProductAdvantagesViewData(
            navBarTitle = R.string.quote_choice_secondary_driver_title,
            productImage = R.drawable.ic_secondary_driver_panda,
            advantages = listOf(
                ProductAdvantageViewData(
                    image = R.drawable.ic_accompanied_advantage_panda,
                    title = R.string.quote_choice_secondary_driver_advantage1_title,
                    description = R.string.quote_choice_secondary_driver_advantage1_description
                ),
                ProductAdvantageViewData(
                    image = R.drawable.ic_accompanied_advantage_check,
                    title = R.string.quote_choice_secondary_driver_advantage2_title,
                    description = R.string.quote_choice_secondary_driver_advantage2_description
                ),
                ProductAdvantageViewData(
                    image = R.drawable.ic_secondary_driver_advantage_shield,
                    title = R.string.quote_choice_secondary_driver_advantage3_title,
                    description = R.string.quote_choice_secondary_driver_advantage3_description
                )
            )
        )
    }
}
