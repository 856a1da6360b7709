/*
 * Reads the device's contacts once, synchronously during construction, and serves them to a tree
 * search. It first queries all contact ids and then runs one phone query per id. Each number is
 * formatted to national form with the region's formatter. Only ten-digit numbers starting with 06
 * or 07 are kept, and the result is sorted by name. Query failures, such as a missing contacts
 * permission, are logged and give an empty list.
 */
package app.sponsorship3

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import app.phone2.PhoneRegionProvider
import app.sponsorship2.SponsorshipContact
import app.tree.TreeItem
import app.tree.TreeView
import app.logging.Logger
import region.CountryDetector

class DeviceContacts(
	context: Context,
	regionProvider: CountryDetector,
	private var selectionCallback: ((TreeItem<*>) -> Unit)?
) : TreeView {

	companion object {
		private val TAG = DeviceContacts::class.java.simpleName

		/** Reads the contact id of the next row of the cursor, or null when no row is left. */
		private fun Cursor?.readContactId(): String? {
			if (this == null) {
				return null
			}

			if (moveToNext()) {
				return getString(getColumnIndexOrThrow(ContactsContract.Contacts.Entity._ID))
			}

			return null
		}

		/** Reads the name and the formatted phone number of the next row of a phone cursor,
		 * or null when no row is left. The phone number is null when it can't be formatted.
		 */
		@Suppress("TooGenericExceptionCaught")
		private fun Cursor?.readPhoneNumber(deviceContacts: DeviceContacts): SponsorshipContact? {
			if (this == null) {
				return null
			}

			if (moveToNext()) {
				val phoneNumber = getString(
					getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)
				)

				// A number the formatter rejects becomes null here; the ten-digit filter in
				// loadContacts later drops that entry.
				val phoneNumberFormatted =
					try {
						Result.success(
							deviceContacts.phoneUtils.formatNumberToNational(phoneNumber, withSpaces = true, failWhenInvalid = true)
						)
					} catch (ex: Exception) {
						Result.failure<String>(ex)
					}.getOrNull()


				val contactName = getString(
					getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
				)

				return SponsorshipContact(
					name = contactName,
					phoneNumber = phoneNumberFormatted
				)
			}

			return null
		}
	}

	/**
	 * Initializers run in declaration order, and loadContacts reaches phoneUtils through
	 * readPhoneNumber. region and phoneUtils must therefore stay above contacts, or the formatter
	 * would not yet be initialized during loading.
	 */
	private val region = regionProvider.detectCountry()
	private val phoneUtils = PhoneRegionProvider.formatterFor(region)

	private val contacts: List<SponsorshipContact> = loadContacts(context)


	/**
	 * String ordering is case-sensitive, so "Zoe" sorts before "alice" because uppercase letters
	 * have lower code points.
	 */
	class ContactNameComparator : Comparator<SponsorshipContact> {
		override
		fun compare(o1: SponsorshipContact, o2: SponsorshipContact): Int {
			// compareValues puts a null name before any non-null one.
			return compareValues(o1.name, o2.name)
		}
	}


	/**
	 * Filtering runs synchronously over the preloaded list, and completion always receives a
	 * success.
	 */
	override fun search(filter: String, completion: ((Result<List<TreeItem<*>>>) -> Unit)?) {
		val filteredContacts: List<TreeItem<*>> =
			contacts.filter { contact ->
				contact.matchesSearch(filter)
			}
		completion?.invoke(Result.success(filteredContacts))
	}

	override fun setItemClickListener(listener: ((TreeItem<*>) -> Unit)?) {
		selectionCallback = listener
	}

	override fun getItemClickListener(): ((TreeItem<*>) -> Unit)? {
		return selectionCallback
	}

	@Suppress("TooGenericExceptionCaught")
	private fun queryPhoneNumbers(context: Context, contactId: String): List<SponsorshipContact> {
		var phoneCursor: Cursor? = null
		return try {
			phoneCursor = context.contentResolver.query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				null,
				"${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
				arrayOf(contactId),
				null
			)
			// The sequence ends at the first null, which readPhoneNumber returns when the cursor
			// is exhausted or the query gave no cursor. toList consumes it fully before finally
			// closes the cursor.
			generateSequence { phoneCursor?.readPhoneNumber(this@DeviceContacts) }.toList()
		} catch (ex: Exception) {
			Logger.logThrowable(TAG, ex)
			emptyList()
		} finally {
			phoneCursor?.close()
		}
	}

	@Suppress("TooGenericExceptionCaught")
	private fun queryContactIds(context: Context): List<String> {
		var contactsCursor: Cursor? = null
		return try {
			contactsCursor =
				context.contentResolver.query(
					ContactsContract.Contacts.CONTENT_URI,
					null,
					null,
					null,
					null
				)
			generateSequence { contactsCursor?.readContactId() }.toList()
		} catch (ex: Exception) {
			Logger.logThrowable(TAG, ex)
			emptyList()
		} finally {
			contactsCursor?.close()
		}
	}

	/**
	 * A contact with several numbers contributes one entry per number. For example, a formatted
	 * "06 12 34 56 78" has ten digits and starts with "06", so it is kept. "01 23 45 67 89" starts
	 * with "01" and is dropped, as is any null number.
	 */
	private fun loadContacts(context: Context): List<SponsorshipContact> {
		// 1. populate the list of contact ids
		val contactIds = queryContactIds(context)

		// 2. read the phone numbers of each contact
		val contactSequence = contactIds.map { contactId ->
			queryPhoneNumbers(
				context = context,
				contactId = contactId,
			)
		}.flatten()


		// keep the ten-digit numbers starting with 06 or 07
		val filteredContacts = contactSequence.filter { contact ->
			contact.phoneNumber?.filter { it.isDigit() }?.length == 10 && (
				contact.phoneNumber.startsWith("06", ignoreCase = false)
					||
					contact.phoneNumber.startsWith("07", ignoreCase = false)
				)
		}

		return filteredContacts.toList().sortedWith(ContactNameComparator())
	}
}
