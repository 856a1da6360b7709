package navigation3

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import bottomnav.BottomTabsHost
import fragment.FragmentHolder

/**
 * 导航控制器
 *
 * 管理 Fragment 页面栈（压入、弹出、插入、替换），展示 DialogFragment，并处理返回事件。
 */
interface NavigationController : FragmentHolder, BackPressedListener, BottomTabsHost {
    /**
     * 设置弹栈回调
     *
     * @param popListener 弹栈回调
     */
    fun setPopCallback(popListener: PopListener?)

    /**
     * 获取当前导航页面关联的 fragmentManager
     */
    fun getNavigationFragmentManager(): FragmentManager

    /**
     * 获取当前导航页面的上下文
     */
    fun context(): Context?

    /**
     * 压入 Fragment
     *
     * @param view 待压入页面
     * @param animated 是否执行动画
     * @param popCompletion 压入后回调函数
     */
    fun push(view: Fragment, animated: Boolean, popCompletion: (() -> Unit)? = null)

    /**
     * 获取当前栈顶的 Fragment
     */
    fun getTopView(): Fragment?

    /**
     * 清空栈内所有 Fragment
     */
    fun finishAll()

    /**
     * 系统级重置
     */
    fun reset()

    /**
     * 获取当前的 DialogFragment
     *
     * @param animated 是否执行动画
     */
    fun getCurrentFragment(animated: Boolean): DialogFragment?

    /**
     * 执行 Fragment 弹出操作
     *
     * @param animated 是否执行动画
     * @return 成功执行弹出的页面
     */
    fun pop(animated: Boolean): Fragment?

    /**
     * 替换页面栈内容
     *
     * @param views 待替换页面整体
     * @param animated 是否执行动画
     * @param completion 替换后回调
     */
    fun setViewControllers(views: List<Fragment>, animated: Boolean, completion: ((List<Fragment>) -> Unit)? = null)

    /**
     * 获取页面栈
     */
    fun getViewStack(animated: Boolean): MutableList<Fragment>

    /**
     * 添加导航结束回调函数
     *
     * @param callback 导航结束回调函数
     */
    fun addFinishedCallback(callback: () -> Unit)

    /**
     * 插入 Fragment
     *
     * @param view 待插入页面
     * @param animated 是否执行动画
     * @return 页面栈
     */
    fun insertView(view: Fragment, animated: Boolean): List<Fragment>

    /**
     * 查看栈顶的页面
     */
    fun peekView(): Fragment?

    /**
     * 在页面稳定后执行回调
     *
     * @param callback 回调函数
     */
    fun runWhenStable(callback: () -> Unit)

    /**
     * 展示 DialogFragment
     *
     * @param view           要展示的页面
     * @param dismissCompletion 关闭后的回调函数
     */
    fun present(view: DialogFragment, dismissCompletion: (() -> Unit)? = null)

    /**
     * Unlike getViewStack, this takes no animated flag. It returns a MutableList, so whether edits
     * reach the real stack depends on the implementation.
     */
    fun getViewControllers(): MutableList<Fragment>

    /** The page shown changed its navigation bar: the bar is drawn again from its style. */
    fun notifyNavigationChanged()

    /**
     * 弹栈监听
     */
    interface PopListener {
        // Registered through setPopCallback, whose parameter is nullable. Only one listener is
        // passed per call, so each call supplies the whole listener rather than adding to a list.
        fun onPop()
    }
}
