/*
 * Shows a web page given by navigation arguments in a WebView and titles the main app bar with the
 * given label. The page start and finish callbacks dispatch loading actions to the view model. The
 * fragment watches the view model's loading flag and mirrors it onto the app bar's loading
 * indicator. The client is set before loadUrl so that the first page's callbacks also reach the
 * view model.
 */
package com.galvovik.wienzufuss.settings.universalwebview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.databinding.FragmentUniversalwebviewBinding
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.main.findMainAppBar
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class UniversalWebviewFragment
    : BaseFragment(R.layout.fragment_universalwebview) {

    private val binding by viewBinding(FragmentUniversalwebviewBinding::bind)

    private val args by navArgs<UniversalWebviewFragmentArgs>()

    private val viewModel by viewModel<UniversalWebviewViewModel>()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs in the view lifecycle scope, so the state collection started below with
        // launchIn(this) is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            findMainAppBar()?.let {
                it.applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
                it.setTitle(args.label)
            }

            // Set up WebViewClient
            binding.webview.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    viewModel.dispatch(UniversalWebviewViewModel.Action.SetLoading(true))
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    viewModel.dispatch(UniversalWebviewViewModel.Action.SetLoading(false))
                }
            }

            binding.webview.settings.javaScriptEnabled = true

            // Because of distinctUntilChanged, the app bar is updated only when the flag changes:
            // the states true, true, false give two setLoading calls, not three.
            viewModel.stateFlow()
                .map { it.isLoading }
                .distinctUntilChanged()
                .onEach {
                    findMainAppBar()?.setLoading(it)
                }
                .launchIn(this)

            // The flag is set before the request so the indicator shows before onPageStarted
            // fires.
            viewModel.dispatch(UniversalWebviewViewModel.Action.SetLoading(true))
            binding.webview.loadUrl(args.url)
        }
    }
}
