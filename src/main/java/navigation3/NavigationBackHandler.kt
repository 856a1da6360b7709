package navigation3

import fragment.FragmentHolder

/**
 * 这是一个同时实现 FragmentHolder 与 BackPressedListener 的接口。
 */
interface NavigationBackHandler : FragmentHolder, BackPressedListener
