/*
 * A delegate for a fragment's view binding. Assigning it registers the delegate on the view's
 * lifecycle. When that lifecycle is destroyed, it unregisters, calls onRelease with the binding
 * and forgets it, so reads outside the view's life throw.
 */
package com.dravono.apps.core.ui.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, set when its view is made and released (after [onRelease]) when the
 * view is destroyed.
 */
fun <B : ViewBinding> Fragment.viewBinding(onRelease: (B) -> Unit = {}): ReadWriteProperty<Fragment, B> =
    object : ReadWriteProperty<Fragment, B>, LifecycleEventObserver {
        private var binding: B? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): B =
            binding ?: throw IllegalStateException("The view binding is used outside of the view's lifetime")

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: B) {
            binding = value
            // Needs a live view, because viewLifecycleOwner throws when the fragment has no view.
            thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
        }

        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            if (event != Lifecycle.Event.ON_DESTROY) return
            owner.lifecycle.removeObserver(this)
            binding?.let(onRelease)
            binding = null
        }
    }
