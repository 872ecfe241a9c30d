/*
 * Builds a card with a title, a text input, a join button and a loader, set up from XML
 * attributes. The host supplies a validator, which returns an error text or null, and a listener
 * for accepted input. Pressing the button runs the validator, then either toasts the error or
 * passes the text on. The same validator also backs the field's own check through the Validator
 * interface.
 */
package com.dravono.apps.feature.community.event.join

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.dravono.apps.core.ui.widget.ValidableEditText
import com.dravono.apps.feature.community.databinding.ViewJoinEventCardBinding
import community.R
import extensions.toast

class JoinEventCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ValidableEditText.Validator {

    private val binding = ViewJoinEventCardBinding.inflate(LayoutInflater.from(context), this, true)

    var validator: ((String) -> String?)? = null
    var onInputListener: ((String) -> Unit)? = null
    var loading = false
        set(value) {
            field = value
            binding.loader.isVisible = value
            // isInvisible keeps the button's layout space, so the card does not change size while
            // loading.
            binding.joinButton.isInvisible = value
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.JoinEventCardView)
        try {
            binding.title.text = typedArray.getString(R.styleable.JoinEventCardView_title)
            val hint = typedArray.getString(R.styleable.JoinEventCardView_hint)
            binding.subtitle.text = hint
            binding.codeInput.hint = hint
            // Falls back to a short-message text type when the inputType attribute is absent.
            binding.codeInput.inputType =
                typedArray.getInt(R.styleable.JoinEventCardView_inputType, InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE)
        } finally {
            typedArray.recycle()
        }
        binding.joinButton.setOnClickListener { submitInput() }
        binding.codeInput.setValidator(this)
    }

    private fun submitInput() {
        binding.codeInput.checkValidity()
        val input = binding.codeInput.text.toString()
        // let runs even on a null result, so with no validator set the input counts as valid and
        // goes straight to the listener.
        validator?.invoke(input).let {
            if (it == null) {
                onInputListener?.invoke(input)
            } else {
                context.toast(it)
            }
        }
    }

    override fun validate(input: CharSequence): Boolean = validator?.invoke(input.toString()) == null
}
