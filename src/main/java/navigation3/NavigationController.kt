package navigation3

import android.content.Context
import androidx.fragment.app.I_2
import androidx.fragment.app.n_2
import androidx.fragment.app.p_2
import bottomnav.BottomTabsHost
import fragment.FragmentHolder

/**
 * 导航控制器
 *
 * 管理 p_2 页面栈（压入、弹出、插入、替换），展示 n_2，并处理返回事件。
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
    fun getFragmentManager(): I_2

    /**
     * 获取当前导航页面的上下文
     */
    fun context(): Context?

    /**
     * 压入 p_2
     *
     * @param view 待压入页面
     * @param animated 是否执行动画
     * @param popCompletion 压入后回调函数
     */
    fun push(view: p_2, animated: Boolean, popCompletion: (() -> Unit)? = null)

    /**
     * 获取当前栈顶的 p_2
     */
    fun getTopView(): p_2?

    /**
     * 清空栈内所有 p_2
     */
    fun finishAll()

    /**
     * 系统级重置
     */
    fun reset()

    /**
     * 获取当前的 n_2
     *
     * @param animated 是否执行动画
     */
    fun getCurrentFragment(animated: Boolean): n_2?

    /**
     * 执行 p_2 弹出操作
     *
     * @param animated 是否执行动画
     * @return 成功执行弹出的页面
     */
    fun pop(animated: Boolean): p_2?

    /**
     * 替换页面栈内容
     *
     * @param views 待替换页面整体
     * @param animated 是否执行动画
     * @param completion 替换后回调
     */
    fun setViewControllers(views: List<p_2>, animated: Boolean, completion: ((List<p_2>) -> Unit)? = null)

    /**
     * 获取页面栈
     */
    fun getViewStack(animated: Boolean): MutableList<p_2>

    /**
     * 添加导航结束回调函数
     *
     * @param callback 导航结束回调函数
     */
    fun addFinishedCallback(callback: () -> Unit)

    /**
     * 插入 p_2
     *
     * @param view 待插入页面
     * @param animated 是否执行动画
     * @return 页面栈
     */
    fun insertView(view: p_2, animated: Boolean): List<p_2>

    /**
     * 查看栈顶的页面
     */
    fun peekView(): p_2?

    /**
     * 在页面稳定后执行回调
     *
     * @param callback 回调函数
     */
    fun runWhenStable(callback: () -> Unit)

    /**
     * 展示 n_2
     *
     * @param view           要展示的页面
     * @param dismissCompletion 关闭后的回调函数
     */
    fun present(view: n_2, dismissCompletion: (() -> Unit)? = null)

    /**
     * Unlike getViewStack, this takes no animated flag. It returns a MutableList, so whether edits
     * reach the real stack depends on the implementation.
     */
    fun getViewControllers(): MutableList<p_2>

    /**
     * 弹栈监听
     */
    interface PopListener {
        // Registered through setPopCallback, whose parameter is nullable. Only one listener is
        // passed per call, so each call supplies the whole listener rather than adding to a list.
        fun onPop()
    }
}
