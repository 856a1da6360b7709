package bindings

import configuration.Configuration
import session.Session
import quote.status.Storage

abstract class SdkConfig {
	abstract val configuration: Configuration
	abstract val session: Session
	abstract val storage: Storage

	/**
	 * Builds a SdkConfig based on the [configuration] variable.
	 */
	interface ConfigBuilder {
		/**
		 * Assigns a [configuration] to build
		 */
		fun setConfiguration(configuration: Configuration): ConfigBuilder

		/**
		 * Builds a SdkConfig.
		 */
		fun build(): SdkConfig
	}
}
