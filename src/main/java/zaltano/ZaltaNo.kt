/*
 * Choice item pairing a title and tracking event with the person it selects.
 */
package zaltano

import app.choice2.ChoiceItem
import app.tracking2.ClickEvent

class ZaltaNo(
    override val title: String,
    val calmeBex: CalmeBexSource,
    override val trackerEvent: ClickEvent?
) : ChoiceItem
