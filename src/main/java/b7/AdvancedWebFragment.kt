/*
 * Shows a WebView that loads the url from newInstance's arguments, and exposes the view's back
 * history so a host can step back inside the page. The view exists only after onCreateView, and
 * webView is lateinit, so calling canGoBack or goBack before then throws.
 */
package b7

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dravono.apps.core.ui.base.BaseFragment

/**
 * A web page, with its own back history.
 */
class AdvancedWebFragment : BaseFragment<Unit, Unit>() {
    private lateinit var webView: WebView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webView = WebView(requireContext()).apply {
            webViewClient = WebViewClient()
            // With no url in the arguments, the view stays blank.
            requireArguments().getString(ARG_URL)?.let(::loadUrl)
        }
        return webView
    }

    fun canGoBack(): Boolean = webView.canGoBack()

    fun goBack() {
        webView.goBack()
    }

    companion object {
        private const val ARG_URL = "url"

        fun newInstance(url: String) = AdvancedWebFragment().apply { arguments = Bundle().apply { putString(ARG_URL, url) } }
    }
}
