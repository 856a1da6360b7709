/*
 * Maps each resume line, in order, to its own QResumeLineItem.
 */
package ui.resumeline

import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import app.resume2.QResumeLine as ResumeLine

object ResumeLineMapper {
    fun toItems(resumeLineList: List<ResumeLine>): List<ListItem<*>> = resumeLineList.map { QResumeLineItem(it)  }
}
