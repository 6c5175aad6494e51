/*
 * Builds one bank list from two serialized extras, with the popular banks ahead of the rest, and
 * shows it through the payment-data adapter. A tap returns the bank at that position with
 * RESULT_OK and closes the screen. Back or up closes it with no result set here.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityBankListBinding
import com.norvirex.norvirex.insights.adapter.PaymentDataAdapterKt
import com.norvirex.norvirex.model.PaymentDataModel

/**
 * Net banking: the popular banks first, then every bank the payment settings list. The bank picked
 * goes back to the payment screen as "selectedBank".
 */
class BankListActivity : BaseActivity() {
    private lateinit var binding: ActivityBankListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.select_bank)
        // The two lists are simply joined, popular first, so position 0 is the first popular bank
        // and nothing is merged or deduplicated.
        val banks = banksOf("popularBankList") + banksOf("bankList")
        binding.rvBanks.adapter = PaymentDataAdapterKt(R.layout.raw_upi_apps, banks)
        binding.rvBanks.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The adapter shows this same list, so the tap position indexes it directly.
                setResult(RESULT_OK, Intent().putExtra("selectedBank", banks[position]))
                finish()
            }
        })
    }

    /** The banks of an extra: the settings' JSON objects (code, title, icon) as payment data. */
    private fun banksOf(key: String): List<PaymentDataModel> {
        val gson = Gson()
        // A missing extra, or one that is not an ArrayList, gives an empty list. Each element is
        // written out as a JSON tree and read back as PaymentDataModel, so any object whose fields
        // match is converted.
        return (intent.getSerializableExtra(key) as? ArrayList<*>).orEmpty()
            .map { gson.fromJson(gson.toJsonTree(it), PaymentDataModel::class.java) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
