/*
 * Watches the chat input and keeps the character counter, the send button and the input border in
 * step with its text. Blank or whitespace-only text hides the counter and send button and uses the
 * 72797f border. Any other text shows them and uses the 14b393 border. onTextChanged also sets the
 * fragment's isUserTyping flag.
 */
package com.norvirex.norvirex.scorecard

import android.text.Editable
import android.text.TextWatcher

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentDugoutBinding

class DugoutFragmentKtBindWidgetEventHandler15(
    val binding: FragmentDugoutBinding,
    val fragment: DugoutFragmentKt
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        val str = charSequence.toString()
        // Characters at or below a space count as blank, so "  \n" is treated as empty.
        val trimStr = str.trim { it <= ' ' }
        if (trimStr.length == 0) {
            binding.tvLimit.setText(R.string.char_count)
            binding.layChatEdit.setBackgroundResource(R.drawable.round_corner_72797f_border_trans_bg_r_22)
        }
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Uses the raw length, so whitespace alone still marks the user as typing.
        fragment.isUserTyping = charSequence.length > 0
    }

    override fun afterTextChanged(editable: Editable) {
        // The counter shows the current length over 280, for example "12/280".
        binding.tvLimit.text = "${binding.edtChat.length()}/280"
        val str = binding.edtChat.text.toString()
        val trimStr = str.trim { it <= ' ' }
        if (trimStr.length == 0) {
            binding.tvLimit.gone()
            binding.ivSend.gone()
            binding.layChatEdit.setBackgroundResource(R.drawable.round_corner_72797f_border_trans_bg_r_22)
            return
        }
        binding.tvLimit.visible()
        binding.ivSend.visible()
        binding.layChatEdit.setBackgroundResource(R.drawable.round_corner_14b393_border_trans_bg_r_22)
    }
}
