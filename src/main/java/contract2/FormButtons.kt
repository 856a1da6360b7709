/*
 * Builds the form's button group from one style object. The same style is attached to the
 * continue, next and submit positions, so changing the style restyles all three buttons.
 */
package contract2

import app.quote.ObveLiaStorage

object FormButtons {
    fun buildButtons(): ObveLiaStorage.ButtonGroup {
        val buttonStyle = ObveLiaStorage.ButtonStyle.Builder()
            .backgroundColor("#6E43D4")
            .width(5)
            .radius(15)
            .textColor("#FFFFFF")
            .build()
        val buttonGroup = ObveLiaStorage.ButtonGroup.Builder()
            .add(buttonStyle, ObveLiaStorage.ButtonGroup.Position.CONTINUE)
            .add(buttonStyle, ObveLiaStorage.ButtonGroup.Position.NEXT)
            .add(buttonStyle, ObveLiaStorage.ButtonGroup.Position.SUBMIT)
            .build()
        return buttonGroup
    }
}
