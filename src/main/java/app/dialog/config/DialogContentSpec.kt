package app.dialog.config

import dialog2.DialogButtonContent
import guaranty.ui.GuarantyContentView

// DialogContentSpec combines all the essentials required to display a dialog.
class DialogContentSpec(
    val title: String,
    val subtitle: String,
    val aspect: DialogGuarantyConfigurator,
    val buttonConfig: DialogButtonContent,
    val contentType: GuarantyContentView.ContentSpec,
)
