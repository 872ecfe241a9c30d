/*
 * Shows a bottom-sheet menu for one meeting participant and reports the chosen item back through a
 * result presenter. newInstance stores a menu resource, a MeetingSummary and a request-key prefix
 * in the fragment arguments, and lazy properties read them back on first use, so the arguments
 * must be set before the dialog is shown. The header shows the summary's name and status, and the
 * list below it shows items built from the menu resource. The presenter is registered when the
 * sheet appears, sends the tapped item's id, and is unregistered on dismissal.
 */
package com.dravono.apps.feature.meetings

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.MenuRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.feature_meetings.R
import com.example.feature_meetings.databinding.FragmentParticipantDetailsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dravono.apps.core.ui.base.BaseBottomSheetDialogFragment
import com.dravono.apps.core.ui.base.bottomsheet.BottomSheetMenuItem
import com.dravono.apps.core.ui.base.bottomsheet.BottomSheetMenuPresenter
import com.dravono.apps.core.ui.base.bottomsheet.BottomSheetMenuProvider
import com.dravono.apps.core.ui.base.bottomsheet.BottomSheetMenuRequestKey
import com.dravono.apps.core.ui.base.viewBinding
import uimodel.MeetingStatusUi

class ParticipantDetailsDialog : BaseBottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView before onViewCreated reads it.
     */
    private var binding: FragmentParticipantDetailsBinding by viewBinding()

    /**
     * requireNotNull throws if the arguments lack this key, which newInstance always fills.
     */
    private val identifier: MeetingSummary by lazy {
        requireNotNull(requireArguments().getParcelable<MeetingSummary>("identifier"))
    }

    private val requestPrefix: String by lazy {
        requireNotNull(requireArguments().getString("requestPrefix"))
    }

    private val menuItems: List<BottomSheetMenuItem> by lazy {
        BottomSheetMenuProvider.menuItems(requireContext(), requireArguments().getInt("menu"))
    }

    /**
     * Lazy yields one instance, so register, sendResult and unregister all act on the same
     * presenter, keyed by this prefix and summary.
     */
    private val presenter: BottomSheetMenuPresenter<MeetingSummary> by lazy {
        BottomSheetMenuPresenter(BottomSheetMenuRequestKey(requestPrefix), identifier)
    }

    companion object Factory {
        fun newInstance(
            @MenuRes menu: Int,
            identifier: MeetingSummary,
            requestKeyPrefix: String,
        ): ParticipantDetailsDialog =
            ParticipantDetailsDialog().apply {
                // Setting the arguments here lets the lazy properties above read them later.
                arguments = createArguments(menu, identifier, requestKeyPrefix)
            }

        private fun createArguments(
            @MenuRes menu: Int,
            identifier: MeetingSummary,
            requestPrefix: String,
        ): Bundle =
            Bundle().apply {
                // These keys must match the ones the lazy properties read.
                putInt("menu", menu)
                putParcelable("identifier", identifier)
                putString("requestPrefix", requestPrefix)
            }
    }

    private fun onMenuItemClicked(item: BottomSheetMenuItem) {
        presenter.sendResult(parent = this, id = item.id)
        // Dismissing leads to onDismiss, which unregisters the presenter after the result is sent.
        dismiss()
    }

    private fun bindHeader(
        view: TextView,
        name: String,
        status: MeetingStatusUi,
    ) {
        with(view) {
            background = null
            // status.textRes is used as a format string, with the name as its argument.
            text = getString(status.textRes, name)
            setTextColor(ContextCompat.getColor(requireContext(), status.colorRes))
            TextViewCompat.setCompoundDrawableTintList(this, ContextCompat.getColorStateList(requireContext(), status.colorRes))
            // Only the start drawable gets the status icon, and the zeros clear the other three
            // sides.
            setCompoundDrawablesRelativeWithIntrinsicBounds(status.iconRes, 0, 0, 0)
        }
    }

    private fun notifyShown() {
        presenter.register(this)
    }

    @StyleRes
    override fun getTheme(): Int = R.style.BottomSheetMenuTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, theme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // Registration waits until the sheet is actually shown, not until the dialog is built.
            setOnShowListener { notifyShown() }
            // Clearing FLAG_DIM_BEHIND keeps the screen behind the sheet undimmed.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onDestroyView() {
        // Drops the listener so the dialog cannot call notifyShown after the view is destroyed.
        dialog?.setOnShowListener(null)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Pairs with the register call in notifyShown.
        presenter.unregister(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val menuButton = binding.headerMenuIncluded.menuButton
        bindHeader(menuButton, identifier.name, identifier.status)

        // Items are loaded before the adapter is attached to the recycler, and a tap goes to
        // onMenuItemClicked.
        val menuAdapter =
            MeetingAdapter(this) { item -> onMenuItemClicked(item) }
                .also { adapter -> adapter.setItems(menuItems) }

        with(binding.menuRecycler) {
            layoutManager = LinearLayoutManager(context)
            adapter = menuAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout {
        return FragmentParticipantDetailsBinding.inflate(layoutInflater, container, false).also { binding = it }.root
    }
}
