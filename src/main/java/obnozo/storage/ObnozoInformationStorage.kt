package obnozo.storage

import app.storage2.Storage

/**
 * Both names are nullable and can be reassigned by any holder.
 */
interface ObnozoInformationStorage: Storage {
	var firstName: String?
	var lastName: String?
}
