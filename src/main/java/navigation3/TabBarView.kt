package navigation3

import fragment.FragmentHolder

/**
 * 底部导航托管
 */
interface TabBarView : FragmentHolder, BackPressedListener {

    /**
     * @param tabs 标签页
     **/
    fun setTabs(tabs: List<FragmentHolder>)

    /**
     * 选中当前指定的标签项
     *
     * @param index 导航项的索引位置
     * @param animate 是否执行选中动画
     */
    fun selectTab(index: Int, animate: Boolean)

    /**
     * 当前选中的索引位置
     */
    val selectedIndex: Int?

    /**
     * 设置导航栏
     */
    fun setNavigationBar(navigationBar: NavigationBarConfig)

    /**
     * 导航栏可见性
     */
    var isNavigationBarVisible: Boolean
}
