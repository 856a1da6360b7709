/*
 * Describes what a tab shows: custom data, a title with an icon value, or nothing.
 */
package navigation3

/** Tab导航项密封类定义 */
sealed class TabItem {

    /** 携带自定义数据的导航项 */
    data class CustomTabItem<T>(val data: T) : TabItem() {
        /**
         * Uses a short label in place of the generated data-class string.
         */
        override fun toString(): String = "Custom(data=$data)"
    }

    /** 标题与图标导航项 */
    data class BasicTabItem(val title: String, val icon: Int) : TabItem() {
        override fun toString(): String = "Basic(title=$title, icon=$icon)"
    }

    /** 空导航项 */
    object EmptyTabItem : TabItem()
}
