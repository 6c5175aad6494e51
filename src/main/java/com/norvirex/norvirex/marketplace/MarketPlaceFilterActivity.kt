/*
 * Shows the cities, services and products passed in as one multiple-choice list, and on Apply
 * writes each row's check back onto the same model objects. The three lists are joined in that
 * order, so row i is model i of the joined list.
 */
package com.norvirex.norvirex.marketplace

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel

/**
 * The marketplace filter: the cities, services and products the feed sent, each checked or not.
 * Apply hands the three lists back with their new checks (the cities under "extra_location").
 */
class MarketPlaceFilterActivity : MultiLingualBaseActivity() {
    private lateinit var locations: ArrayList<FilterModel>
    private lateinit var services: ArrayList<FilterModel>
    private lateinit var products: ArrayList<FilterModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_market_place_filter)
        setTitle(R.string.filter)
        locations = intent.getParcelableArrayListExtra("location") ?: ArrayList()
        services = intent.getParcelableArrayListExtra("cricket_service") ?: ArrayList()
        products = intent.getParcelableArrayListExtra("cricket_product") ?: ArrayList()
        // Concatenation keeps the element references, so checks written through all reach the
        // three lists that are returned. Example: with 2 cities and 3 services, row 2 is the first
        // service.
        val all = locations + services + products
        val list = findViewById<ListView>(R.id.lvFilter)
        list.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, all.map { it.name })
        all.forEachIndexed { i, model -> list.setItemChecked(i, model.isCheck) }

        // Reset touches only the ListView, and the models keep their old checks until Apply copies
        // them back. Leaving without Apply sets no result here.
        findViewById<Button>(R.id.btnReset).setOnClickListener { list.clearChoices(); list.invalidateViews() }
        findViewById<Button>(R.id.btnApply).setOnClickListener {
            all.forEachIndexed { i, model -> model.isCheck = list.isItemChecked(i) }
            setResult(Activity.RESULT_OK, Intent().putExtra("extra_location", locations)
                .putExtra("cricket_service", services).putExtra("cricket_product", products))
            finish()
        }
    }
}
