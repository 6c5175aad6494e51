package com.norvirex.norvirex.booking

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityBookSlotMainBinding
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.tournament.CommonPagerAdapter

/**
 * Books one slot of a ground (or its whole day) for a team. A slot is shared by two teams: the
 * first tab books it for team A, the second for team B. A slot team A already holds (half booked)
 * opens on team B; booking the full slot for team A leaves team B nothing, so that tab is locked.
 * The form is BookSlotFragmentKt, which reads the slot, day and ground from this screen's extras.
 */
class BookSlotActivityMainKt : BaseActivity() {
    lateinit var binding: ActivityBookSlotMainBinding
    private lateinit var adapter: CommonPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityBookSlotMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f

        val isAllDayBook = intent.getBooleanExtra("extra_is_all_day_book", false)
        val slotData: SlotData? = intent.getParcelableExtra("extra_slot_data")
        val teamAHolds = slotData?.isSlotBook() == 3

        adapter = CommonPagerAdapter(supportFragmentManager, 0)
        adapter.addFragment(BookSlotFragmentKt().apply { isTeamA = true }, getString(R.string.team_a))
        if (!isAllDayBook) {
            adapter.addFragment(BookSlotFragmentKt().apply { isTeamA = false }, getString(R.string.team_b))
        }
        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = adapter.count
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.visibility = if (adapter.count > 1) View.VISIBLE else View.GONE
        if (teamAHolds && adapter.count > 1) {
            binding.viewPager.currentItem = 1
            setTabEnabled(0, false)
        }
    }

    /**
     * Locks (or frees) team B while team A's form asks for the full slot.
     */
    fun disableTeam2(disable: Boolean) {
        if (adapter.count < 2) {
            return
        }
        setTabEnabled(1, !disable)
        if (disable && binding.viewPager.currentItem == 1) {
            binding.viewPager.currentItem = 0
        }
    }

    private fun setTabEnabled(position: Int, enabled: Boolean) {
        binding.tabLayout.getTabAt(position)?.view?.isEnabled = enabled
        binding.tabLayout.getTabAt(position)?.view?.alpha = if (enabled) 1f else 0.4f
        binding.viewPager.setPagingEnabled(enabled && binding.tabLayout.getTabAt(1 - position)?.view?.isEnabled != false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        Utils.finishActivitySlide(this)
    }
}
