package com.norvirex.norvirex.tournament

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityTextEditorBinding

/**
 * Writes a longer text (an "about" of a tournament, ground, academy or shop) in a rich editor:
 * the current text comes in and goes back as HTML under "extra_editor_text"; the screen's title is
 * "activity_title".
 */
class TextEditorActivity : MultiLingualBaseActivity() {

    private lateinit var binding: ActivityTextEditorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTextEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = intent.getStringExtra("activity_title") ?: getString(R.string.describe_your_tournament)
        binding.editor.setPlaceholder(title.toString())
        binding.editor.html = intent.getStringExtra("extra_editor_text") ?: ""
        binding.btnDone.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra("extra_editor_text", binding.editor.html ?: ""))
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
