package navigation3

/**
 * 内容设置控制器
 */
interface TabController {

    /**
     * 选中事件回调
     *
     * @param index 导航项的索引位置
     */
    fun onTabSelected(index: Int)

    /**
     * 控制项设置
     *
     * @param items TabItem 形式的数据列表
     */
    fun setItems(items: List<TabItem>)
}
