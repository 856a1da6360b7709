// Stand-in for Stripe's CardNumberEditText (com.stripe:stripe-android), a billing service the build can't reach:
// a plain text field under the class name that the card-entry bindings hold.
package com.stripe.android.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class CardNumberEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr)
