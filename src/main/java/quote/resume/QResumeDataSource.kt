/*
 * Exposes a read-only list of resume lines as a data source.
 */
package quote.resume

import app.resume2.QResumeLine as ResumeLine

interface QResumeDataSource {
    val dataSource: List<ResumeLine>
}
