/*
 * Chooses the navigation bar that a tab host shows: either the stock bottom navigation view or any
 * custom view.
 */
package navigation3

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * 导航栏配置密封类
 */
sealed class NavigationBarConfig {

    /** 默认底部导航视图 */
    data class DefaultNavigationBar(val bottomNavigation: BottomNavigationView) : NavigationBarConfig() {
        /**
         * Replaces the generated data-class string with a shorter label.
         */
        override fun toString(): String = "Default(bottomNavigation=$bottomNavigation)"
    }

    /** 自定义导航视图 */
    data class CustomNavigationBar(val customView: View) : NavigationBarConfig() {
        override fun toString(): String = "Custom(customView=$customView)"
    }
}
