/*
 * checkValidity runs the validator and stores the inverse of its verdict in isActivated;
 * onTextChanged clears that flag on every edit.
 */
package com.dravono.apps.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A text field that its validator judges; an invalid text shows activated (error) until changed.
 */
class ValidableEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    fun interface Validator {
        fun validate(input: CharSequence): Boolean
    }

    private var validator: Validator? = null

    fun setValidator(validator: Validator) {
        this.validator = validator
    }

    fun checkValidity(): Boolean {
        // Without a validator any text is valid; a null text is judged as empty.
        val valid = validator?.validate(text ?: "") ?: true
        isActivated = !valid
        return valid
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Runs for programmatic setText too, not just typing.
        isActivated = false
    }
}
