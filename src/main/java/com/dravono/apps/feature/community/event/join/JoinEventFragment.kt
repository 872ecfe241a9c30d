/*
 * Hosts two join cards, each wired to the view model in onViewCreated: one takes an email and
 * requests a magic link, the other takes an event code and joins with it. Each render copies the
 * two loading flags onto the cards. It navigates to the event once both ids arrive with no error,
 * and toasts any message unless an error is also present. A toolbar menu item opens the support
 * page in a web view.
 */
package com.dravono.apps.feature.community.event.join

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.ui.base.BaseViewModelFragment
import com.dravono.apps.core.ui.base.ToolbarProvider
import com.dravono.apps.core.ui.base.viewBinding
import com.dravono.apps.core.ui.web.web.WebViewActivity
import com.dravono.apps.feature.community.databinding.FragmentJoinEventBinding
import community.JoinEventNavigator
import community.R
import extensions.toast
import javax.inject.Inject
import validation.isValidEmail

class JoinEventFragment : BaseViewModelFragment<JoinViewState, JoinViewModel>(), ToolbarProvider {

    @Inject
    lateinit var navigator: JoinEventNavigator
    private var binding: FragmentJoinEventBinding by viewBinding()

    override val toolbar: Toolbar?
        get() = view?.findViewById(R.id.toolbar)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Needed so the menu callbacks below are delivered to this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.join_event, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentJoinEventBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_support) {
            openSupportPage()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Through takeUnless, each validator returns the error text when the check fails and null
        // when it passes.
        binding.emailCard.validator = { input ->
            getString(R.string.join_event_email_is_invalid).takeUnless { input.isValidEmail() }
        }
        // Join codes need at least five characters
        binding.codeCard.validator = { input ->
            getString(R.string.join_event_code_is_invalid).takeUnless { input.length >= 5 }
        }
        binding.codeCard.onInputListener = {
            viewModel.joinWithCode(it)
        }
        binding.emailCard.onInputListener = {
            viewModel.sendMagicLink(it)
        }
    }

    override fun createViewModel(): JoinViewModel {
        return ViewModelProvider(this, viewModelFactory).get(JoinViewModel::class.java)
    }

    override fun render(state: JoinViewState) {
        binding.emailCard.loading = state.isMagicLinkLoading
        binding.codeCard.loading = state.isJoinCodeLoading
        // A code for an event the user is already in still yields both ids, and the non-null error
        // is what keeps this from navigating.
        if (state.eventId != null && state.errorMessage == null && state.communityId != null) {
            navigateToNext(state.eventId, state.communityId)
        }
        val message = state.message
        // The view model sets the join success message even when it also reports an error, so this
        // check keeps the message from showing in that case.
        if (message != null && state.errorMessage == null) {
            context?.toast(message)
        }
    }

    private fun navigateToNext(eventId: String, communityId: String) {
        navigator.navigateToEvent(eventId, communityId, this).send()
    }

    private fun openSupportPage() {
        // Gives up silently when the fragment is no longer attached.
        val context = context ?: return
        // The URL carries the user's email and name only if the profile fetch has already emitted.
        startActivity(
            WebViewActivity.createIntent(
                context,
                viewModel.supportUrl,
                null
            )
        )
    }
}
