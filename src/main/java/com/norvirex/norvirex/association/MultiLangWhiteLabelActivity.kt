/*
 * Shows a language list and lets the user pick a row and apply it. setAdapter builds the list,
 * preselects row 0 and seeds filterData; each row tap moves both the drawn selection and
 * filterData. Apply saves the chosen id in app preferences and returns its name as an OK result,
 * while cancel, back and Up close without setting a result.
 */
package com.norvirex.norvirex.association

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMultiLanguageWhitelabelBinding
import com.norvirex.norvirex.model.FilterModel
import com.orhanobut.logger.Logger

class MultiLangWhiteLabelActivityKt : BaseActivity() {
    lateinit var binding: ActivityMultiLanguageWhitelabelBinding

    /**
     * Backing list handed to the adapter. setAdapter appends to it, so a second call would add a
     * duplicate row.
     */
    var filters = ArrayList<FilterModel>()

    var filterData: FilterModel? = null
    var filterAdapter: MultiLangAdapterKt? = null
    var defaultSelection: Int = 0
    override fun onBackPressed() {
        super.onBackPressed()
        Utils.finishActivitySlide(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityMultiLanguageWhitelabelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_select_language)

        // Must run before any row tap, because the touch listener reads filterAdapter and its
        // data.
        setAdapter()
        binding.btnApplyFilter.setOnClickListener {
            // filterData starts as the row drawn as selected and changes on a row tap.
            if (filterData != null) {
                val intent = Intent()

                // The preference stores the row id ("en" or "1" here), while the result extra
                // under the same key carries the display name.
                PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                    .putString("pref_key_app_guide_language", filterData?.id)

                intent.putExtra("pref_key_app_guide_language", filterData!!.name)
                setResult(Activity.RESULT_OK, intent)
                Utils.finishActivitySlide(this)
            } else {
                CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_select_language))
            }
        }
        // Closes without setResult, so the caller receives RESULT_CANCELED.
        binding.btnCancel.setOnClickListener {
            Utils.finishActivitySlide(this)
        }
        binding.rvLanguege.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // Redraws the new selection first and then reads that row's model, so the
                // highlighted row and filterData stay in step.
                filterAdapter?.setPlayerSelect(position)
                filterData = filterAdapter?.getData()?.get(position)
                Logger.d("Language is:-" + filterData!!.name)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Respond to the action bar's Up/Home button
        if (item.itemId == android.R.id.home) {
            // Routes Up through onBackPressed so it closes with the same slide as the back key.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun setAdapter() {
        // Exactly one row is added, and both variants show the English label. Its id is "en" when
        // the saved guide language equals en in any letter case, and "1" otherwise.
        filters.add(
            if (Utils.getAppGuideLanguage(this).equals("en", true)) {
                FilterModel(
                    "en",
                    getString(R.string.english),
                    true
                )
            } else {
                FilterModel(
                    "1",
                    getString(R.string.english),
                    false
                )
            }
        )

        binding.rvLanguege.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        filterAdapter = MultiLangAdapterKt(R.layout.raw_selelct_multi_language, filters, this)
        // Set before the adapter is attached, so the first bind draws row 0 selected without a
        // notify.
        filterAdapter?.setSelectionIndex(defaultSelection)
        // Seeded from the same index, so Apply finds a non-null filterData even if no row was
        // tapped.
        filterData = filters[defaultSelection]
        binding.rvLanguege.adapter = filterAdapter
    }
}
