/*
 * A property delegate that inflates an activity's view binding on first read and caches it. The
 * first read also sets the content view, and later reads return the same binding.
 */
package com.dravono.apps.core.ui.base

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Inflates the binding on first use and makes its root the activity's content.
 */
class ActivityViewBindingDelegate<B : ViewBinding>(
    private val activity: AppCompatActivity,
    private val inflate: (LayoutInflater) -> B,
) : ReadOnlyProperty<Any, B> {
    private var binding: B? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): B =
        binding ?: inflate(activity.layoutInflater).also {
            // Cached before setContentView, so later reads skip inflation.
            binding = it
            activity.setContentView(it.root)
        }
}
