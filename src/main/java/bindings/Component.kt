package bindings

import settings.Settings

interface Component {
	/**
	 * Exposes the settings held by a built component.
	 */
	fun getSettings(): Settings

	/**
	 * Starts building a Component to be created with [build].
	 */
	interface Builder {
		/**
		 * Fills a Component and return it.
		 */
		fun build(): Component
	}
}
