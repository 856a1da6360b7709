package app.injection2

import fr.melrovik.app.views.MelrovikActivity

/**
 * Accepts MelrovikActivity or any subtype, since the parameter is typed to it.
 */
interface ActivityInjector {

	fun injectActivity(target: MelrovikActivity)
}
