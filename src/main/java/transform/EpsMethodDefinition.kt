/*
 * Describes EPS as a payment method that a private constant keeps switched off. It builds its
 * specs with EpsSpecFactory and reports itself unsupported for setup.
 */
package transform

import com.stripe.android.model.PaymentMethod
import paymentmethod.MethodDefinition
import paymentmethod.SetupRequirement
import paymentmethod.SpecFactory
import paymentmethod.TransformMetadata

object EpsMethodDefinition : MethodDefinition {

    /**
     * Set this to `true` to enable EPS.
     */
    private const val ENABLED = false

    override fun isEnabled(): Boolean {
        return ENABLED
    }

    override val type: PaymentMethod.Type = PaymentMethod.Type.Eps

    override val specFactory: SpecFactory
        get() = EpsSpecFactory

    /**
     * The flag is ignored, so setup is unsupported in both cases.
     */
    override fun unsupportedSetupTypes(hasIntentToSetup: Boolean): Set<SetupRequirement> {
        return setOf(SetupRequirement.UnsupportedForSetup)
    }

    override fun isAvailable(metadata: TransformMetadata): Boolean {
        return true
    }
}
