/*
 * Joins the DatedRecord and Storage interfaces into a single type.
 */
package app.dates

import quote.status.Storage
import timestamp.DatedRecord

interface DateAccessor : DatedRecord, Storage
