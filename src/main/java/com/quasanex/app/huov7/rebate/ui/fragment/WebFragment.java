/*
 * Shows one URL in a WebView built in code: newInstance stores the url in the arguments, and
 * onCreateView reads it back and loads it each time the view is created.
 */
package com.quasanex.app.huov7.rebate.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/** A page of RebateFragment's pager that shows one web page (the rebate explanation). */
public class WebFragment extends Fragment {

    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        // Links open inside the page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // Arguments exist only when the fragment was made through newInstance; a fragment built
        // any other way has none and fails at this line.
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }
}
