package app.dates

import app.storage2.Storage
import timestamp.DatedRecord

/**
 * Combines DatedRecord and Storage so one object can serve both roles.
 */
interface DateAccessor : DatedRecord, Storage
