package widgets

import com.airbnb.epoxy.ModelCollector
import models.TitleModelBuilder
import models.TitleViewModel

/** The builder function Epoxy's processor writes for TitleViewModel. */
inline fun ModelCollector.titleView(modelInitializer: TitleModelBuilder.() -> Unit) {
    add(TitleViewModel().apply { modelInitializer() })
}
