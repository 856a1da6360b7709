/*
 * Storage contract holding a person's optional, mutable first and last name.
 */
package obnozo.storage

import quote.status.Storage

interface ObnozoInformationStorage: Storage {
	var firstName: String?
	var lastName: String?
}
