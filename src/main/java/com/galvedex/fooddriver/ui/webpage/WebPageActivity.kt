/*
 * Takes a title and a URL from the Intent built by start() and shows the title. It loads the URL
 * in the WebView and hides the progress bar when loading finishes; the back button only finishes
 * the activity.
 */
package com.galvedex.fooddriver.ui.webpage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import app.core.ui.base.BaseActivity
import com.galvedex.fooddriver.R
import com.google.android.material.button.MaterialButton

/**
 * Shows one web page (terms, privacy policy) under its title. It has no view model.
 */
class WebPageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_page)

        // A missing title leaves the text empty.
        findViewById<TextView>(R.id.tvTitle)!!.text = intent.getStringExtra(EXTRA_TITLE)
        findViewById<MaterialButton>(R.id.btnBack)!!.setOnClickListener { finish() }

        val progressBar = findViewById<ProgressBar>(R.id.progressBar)!!
        val webView = findViewById<WebView>(R.id.webview)!!
        // Links open inside this screen; the spinner goes once the page has loaded.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                progressBar.visibility = View.GONE
            }
        }
        // orEmpty() turns a missing extra into an empty string, so loadUrl gets a non-null value.
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_URL = "EXTRA_URL"

        /**
         * Both extras are always set here, so screens opened this way always get a title and a
         * URL.
         */
        fun start(activity: Activity, title: String, url: String) {
            activity.startActivity(
                Intent(activity, WebPageActivity::class.java)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_URL, url)
            )
        }
    }
}
