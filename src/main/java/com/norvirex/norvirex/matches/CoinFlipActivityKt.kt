/*
 * Runs a virtual coin toss screen. Each tap on the coin logs an analytics event, plays a flip
 * sound, draws heads or tails at random and spins the coin image with a 3D rotation. Once the
 * spin's computed length has passed, it shows the result text, the line, the try-again text and
 * the close button. curSide keeps the face from the last toss between taps, and animateCoin reads
 * it before flipCoin overwrites it, so that order must stay. The one MediaPlayer is released
 * before each new sound and on destroy.
 */
package com.norvirex.norvirex.matches

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator

import com.norvirex.android.util.Utils
import com.norvirex.android.view.Rotate3dAnimation
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityCoinFlipBinding

import java.util.Random

class CoinFlipActivityKt : MultiLingualBaseActivity() {
    /**
     * Face drawable the coin shows now; it starts at heads and is set to the drawn side after each
     * flip.
     */
    var curSide = R.drawable.heads
    lateinit var binding: ActivityCoinFlipBinding
    var random: Random? = null
    var coinSide = 0 //0 for Head and 1 for Tail

    var filterType = ""
    val list = arrayListOf<Any?>()
    val spannableString = arrayListOf<Any?>()

    var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityCoinFlipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.toss)
        // The result controls stay hidden until a toss finishes.
        setViewVisible(false)

        binding.ivCoin.setOnClickListener {
            flipCoin()
        }
        binding.btnPositive.setOnClickListener {
            Utils.finishActivitySlide(this)
        }

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            // Home is turned into a back press, but the event still falls through to super
            // afterwards.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Stops and frees the current player, so a new tap cuts off the earlier sound; onDestroy calls
     * it too.
     */
    private fun stopPlaying() {
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        stopPlaying()
        super.onDestroy()
    }


    fun flipCoin() {
        // An analytics failure is caught and printed, so it does not block the toss.
        try {
            FirebaseHelper.getInstance(this).logEvent("virtual_coin_flip")
        }catch (ex:Exception){
            ex.printStackTrace()
        }
        binding.tvTitle.text = ""
        setViewVisible(false)
        random = Random()
        coinSide = random!!.nextInt(2)
        //play sound
        var interval=0L

        stopPlaying()
        mediaPlayer = MediaPlayer.create(this, R.raw.coin_flip)
        mediaPlayer?.start()

        // animateCoin gets true when the drawn side differs from curSide. Heads after tails spins
        // 660 ms and heads after heads 770 ms, and the text appears 100 ms later, at 760 or 870
        // ms.
        if (coinSide == 0) {
             interval = if (curSide == R.drawable.tails) {
                animateCoin(true)
            } else {
                animateCoin(false)
            }
            curSide = R.drawable.heads
            Handler().postDelayed({

                binding.tvTitle.text = getString(R.string.it_s_head)
                setViewVisible(true)

            }, interval + 100)

        } else {
             interval = if (curSide == R.drawable.heads) {
                animateCoin(true)
            } else {
                animateCoin(false)
            }
            curSide = R.drawable.tails
            Handler().postDelayed({
                binding.tvTitle.text = getString(R.string.it_s_tail)
                setViewVisible(true)

            }, interval + 100)
        }


    }

    /**
     * Builds the rotation on the coin view, passing the two drawables in an order chosen by
     * curSide. It returns the total run time, 110 ms per run times repeatCount + 1, so true gives
     * 110 × 6 = 660 ms and false gives 110 × 7 = 770 ms.
     */
    fun animateCoin(sameSide: Boolean): Long {
        val rotation: Rotate3dAnimation
        if (curSide == R.drawable.heads) {
            rotation = Rotate3dAnimation(
                binding.ivCoin,
                R.drawable.tails,
                R.drawable.heads,
                0.0f,
                180.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f
            )
        } else {
            rotation = Rotate3dAnimation(
                binding.ivCoin,
                R.drawable.heads,
                R.drawable.tails,
                0.0f,
                180.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f
            )
        }
        if (sameSide) {
            rotation.repeatCount = 5
        } else {
            rotation.repeatCount = 6
        }
        rotation.duration = 110
        rotation.interpolator = LinearInterpolator()
        binding.ivCoin.startAnimation(rotation)
        return rotation.duration * (rotation.repeatCount + 1)
    }
    /**
     * Shows the three result views together, or removes them together with GONE so they take no
     * layout space.
     */
    fun setViewVisible(visible:Boolean){
        binding.ivLine.visibility=if (visible) View.VISIBLE else View.GONE
        binding.tvTryAgain.visibility=if (visible) View.VISIBLE else View.GONE
        binding.btnPositive.visibility=if (visible) View.VISIBLE else View.GONE
    }
    companion object {
    }
}
