package app.flow

import androidx.fragment.app.Fragment
import coordinator.ListItem
import navigation.Router

/**
 * A coordinator that drives its screens on one router; its fragment is that router's host.
 */
interface NordaZa : ListItem {

    val router: Router

    override fun getFragment(): Fragment = router.fragment
}
