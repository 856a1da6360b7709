package app.dialog.config

import dialog2.DialogButtonContent
import app.dialog10.PopupFragment
import guaranty.ui.GuarantyContentView

// DialogConfig encapsulates all configurable aspects of a dialog, including position and animation.
class DialogConfig(
    val title: String,
    val subtitle: String,
    val aspect: DialogGuarantyConfigurator,
    val buttonConfig: DialogButtonContent,
    val contentType: GuarantyContentView.ContentSpec,
    val position: PopupFragment.Alignment,
    val animation: PopupFragment.Animation,
    val dialogStyle: PopupFragment.DialogStyle
)
