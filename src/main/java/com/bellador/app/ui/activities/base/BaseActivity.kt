/*
 * Base activity that keeps at most one loading dialog referenced and shows long toasts. It also
 * locks the screen to portrait, wraps the base context so layout runs left-to-right while text
 * keeps the default locale, and handles the shared home, search and help menu items.
 */
package com.bellador.app.ui.activities.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import com.bellador.app.R
import com.bellador.app.ui.activities.search.SearchActivity
import com.bellador.reader.ui.base.fragment.BackFragmentFragmentActivity
import com.bellador.reader.ui.view.loading.LoadingView
import com.instabug.library.Instabug
import java.util.Locale

/**
 * Makes all LTR activities inherit from this class to be sure that LTR is set globally
 */
open class BaseActivity :BackFragmentFragmentActivity() {

    /**
     * The current loading dialog, or null once the activity is destroyed.
     */
    private var loadingView: LoadingView? = null



    /**
     * Dismisses any dialog already shown before creating a new one, so the field never loses track
     * of a visible dialog.
     */
    fun showLoading(isDeterminate: Boolean= false) {
        loadingView?.dismiss()
        loadingView = LoadingView(this , isDeterminate)
        loadingView?.setDownloadProgress("")
    }

    fun toggleLoading(show: Boolean, isIndeterminate: Boolean = false) {
        if(show)
            showLoading(isIndeterminate)
        else
            hideLoading()
    }
    fun hideLoading() {
        loadingView?.dismiss()
    }

    /**
     * Null or empty messages only hide the loading dialog and show no toast.
     */
    fun hideLoadingAndShowMessage(msg: String?) {
        hideLoading()
        if (!msg.isNullOrEmpty())
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }
    fun showToast(msg: String?) {
        if (!msg.isNullOrEmpty())
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }


    /**
     * Layout direction comes from an English locale, which is left-to-right, while text resources
     * keep the default locale.
     */
    override fun attachBaseContext(newBase: Context) {
        var newOverride: Context? = null
        val config = newBase.getResources().getConfiguration()
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.getDefault())

        // From Android N a new configuration context is created; older versions update the
        // existing resources in place and keep the given context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale)
            config.setLayoutDirection(Locale("en"))
            newOverride = newBase.createConfigurationContext(config)
        } else {
            config.locale = locale
            config.setLayoutDirection(Locale("en"))
            newBase.getResources().updateConfiguration(config, newBase.getResources().getDisplayMetrics())
            newOverride = newBase
        }

        super.attachBaseContext(newOverride)
    }



    /**
     * Orientation is set on every creation, so rotating the device does not change it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Dismisses the dialog and drops its reference before the activity goes away.
     */
    override fun onDestroy() {
        hideLoading()
        loadingView = null
        super.onDestroy()
    }

    /**
     * Home closes the activity, search opens the search screen and help opens the Instabug prompt;
     * any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            finish()
            return true
        } else if(id == R.id.action_search) {
            val intent = Intent(this, SearchActivity::class.java)
            startActivity(intent)
            return true
        } else if(id == R.id.action_help) {
            Instabug.show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
