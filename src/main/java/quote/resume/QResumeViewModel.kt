/*
 * Holds a fixed list of resume lines, with data-class equality and copy.
 */
package quote.resume

import app.resume2.QResumeLine as ResumeLine

data class QResumeViewModel(override val dataSource: List<ResumeLine>) : QResumeDataSource
