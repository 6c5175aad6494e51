/*
 * Hosts SquadTemplatesListFragment in R.id.fragment_container and passes the launch extras on to
 * it as fragment arguments. loadFragment copies each intent extra into a Bundle under the same
 * key. When a primitive extra is missing it uses a default: 0 for tournament_id, true for the
 * player-selection flag and -1 for match_id. onActivityResult hands a result on only for request
 * code 501 with RESULT_OK, and only to whichever of the two known fragment types is in the
 * container at that moment.
 */
package com.norvirex.norvirex.matches

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivitySquadBannerBinding

class SquadBannerActivity : BaseActivity() {

    lateinit var binding: ActivitySquadBannerBinding
    val list = ArrayList<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivitySquadBannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_select_design)
        // loadFragment runs on every onCreate, including recreation, so replace swaps in a new
        // fragment whose arguments are rebuilt from the intent.
        loadFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // Home goes through onBackPressed, so it behaves like the back key and does not call
            // finish directly.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun loadFragment() {
        val fragment = SquadTemplatesListFragment()
        val bundle = Bundle()
        bundle.putString("teamId", intent.getStringExtra("teamId"))
        bundle.putParcelable("team", intent.getParcelableExtra<Parcelable>("team"))
        bundle.putInt("tournament_id", intent.getIntExtra("tournament_id", 0))
        // When the caller leaves this flag out, the fragment is told it is in the player-selection
        // flow.
        bundle.putBoolean("extra_is_player_selection_flow", intent.getBooleanExtra("extra_is_player_selection_flow", true))
        bundle.putParcelableArrayList("player_list", intent.getParcelableArrayListExtra<Parcelable>("player_list"))
        bundle.putInt("match_id", intent.getIntExtra("match_id", -1))
        bundle.putString("extra_from_scource", intent.getStringExtra("extra_from_scource"))
        fragment.arguments = bundle
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.fragment_container, fragment)
        ft.commit()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 501 && resultCode == RESULT_OK) {
            // findFragmentById returns whatever fragment currently fills the container; if it is
            // neither known type, the result is dropped after super has run.
            when (val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)) {
                is SelectPlayerForSquadBannerFragment -> fragment.onActivityResult(requestCode, resultCode, data)
                is SquadTemplatesListFragment -> fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
