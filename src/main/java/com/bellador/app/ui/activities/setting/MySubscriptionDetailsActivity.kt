/*
 * Shows the user's subscription details. onCreate binds the layout with this activity as its
 * binding variable, shows loading, hides the content and asks the API for the details, handing the
 * result to SubDetailsCallback. openSubscriptions opens the store's subscription page for the
 * recurring product id.
 */
package com.bellador.app.ui.activities.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.bellador.app.R
import com.bellador.app.ui.activities.base.BaseActivity

import unnamed.ApiClient
import unnamed.SubDetailsCallback
import unnamed.SubscriptionBinding
import unnamed.UiUtils

class MySubscriptionDetailsActivity : BaseActivity() {

    lateinit var binding: SubscriptionBinding

    fun openSubscriptions() {
        // The sku comes from the recurring payment product id resource.
        val url = "https://play.google.com/store/account/subscriptions?sku=${getString(R.string.recurring_payment_product_id)}&package=com.example.app"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, R.string.error_unknown, Toast.LENGTH_LONG).show()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_subscribtion)
        binding.activity = this
        if (actionBar != null) {
            actionBar!!.setDisplayHomeAsUpEnabled(true)
            UiUtils.setupActionBar(this, actionBar, getString(R.string.my_subscribtion))
        }

        showLoading(true)
        // The content stays hidden while the details request is pending.
        binding.root.visibility = View.GONE
        ApiClient.get(this).getSubscriptionDetails().enqueue(SubDetailsCallback(this))
    }

    companion object {
        const val REQUEST_NONE = 0
    }
}
