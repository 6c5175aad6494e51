/*
 * Binds an editable list of Player rows and writes what the user types straight back into the
 * adapter's data list. Text watchers are attached once per view holder at creation. Each time a
 * name or phone field changes, the watcher stores the new text in the Player at that holder's
 * current adapter position. convert then sets which of the phone, email and country-code views are
 * shown for each row, loads the photo and picks scorer or player labels. The country must be set
 * before the holders are created, because the phone input rules come from it only at that point.
 */
package com.norvirex.norvirex.matches

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.Player
import com.google.android.material.textfield.TextInputLayout

/**
 * isAddScorer only switches labels and hints in convert.
 */
class AddNewPlayerAdapter(layoutResId: Int, itemPlayer: MutableList<Player>,val isAddScorer:Boolean = false) :
    BaseQuickAdapter<Player, BaseViewHolder>(layoutResId, itemPlayer) {
    var country: Country? = null
    var isAddInBulk = false

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)

        // Watchers live on the holder, not the item, so they are added here once rather than in
        // convert, where recycling would stack duplicates.
        var etPlayerName = baseViewHolder.getView<EditText>(R.id.etPlayerName)
        var etPhoneNumber = baseViewHolder.getView<EditText>(R.id.etPhoneNumber)

        etPlayerName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Reads the view's text instead of s, and resolves the row through adapterPosition so
            // that a recycled holder writes to its current Player; setText in convert also fires
            // this and writes the same value back.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                data[baseViewHolder.adapterPosition].name =
                    etPlayerName.text.toString()
            }
        })

        etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                data[baseViewHolder.adapterPosition].mobile =
                    etPhoneNumber.text.toString()
            }
        })

        // When email login is off (isEmailLoginEnabled == 0), the phone field is limited to
        // mobileMaxLength characters and a numeric keyboard; holders created before country is set
        // get neither.
        country?.let {
            if (country!!.isEmailLoginEnabled == 0) {
                etPhoneNumber.filters = arrayOf<InputFilter?>(
                   country?.let { countryCode ->
                       InputFilter.LengthFilter(
                           countryCode.mobileMaxLength
                       )
                   }
                )

                etPhoneNumber.inputType = InputType.TYPE_CLASS_NUMBER
            }
        }

        return baseViewHolder

    }

    override fun convert(holder: BaseViewHolder, player: Player) {

        holder.setText(R.id.tvCountryCodePicker, player.countryCode)
        holder.setText(R.id.etPlayerName, player.name)

        // In this adapter, setGone(id, true) keeps a view visible and false removes it from
        // layout.
        holder.setGone(R.id.lnrPlayerProfile, false)
        holder.setGone(R.id.btnAdd, false)

        // Bulk mode always shows an editable phone field. Otherwise, a stored mobile is shown
        // read-only, and without one the email is shown read-only with the phone and country code
        // hidden.
        if (isAddInBulk) {
            // The field is re-enabled explicitly because a recycled holder may have been disabled
            // by the read-only branch.
            holder.setEnabled(R.id.etPhoneNumber, true)
            holder.setText(R.id.etPhoneNumber, player.mobile)
            holder.setGone(R.id.ilPhoneNumber, true)
            holder.setGone(R.id.ilEmailAddress, false)
            holder.setGone(R.id.tvCountryCodePicker, true)
        } else if (!Utils.isEmptyString(player.mobile)) {
            holder.setText(R.id.etPhoneNumber, player.mobile)
            holder.setEnabled(R.id.etPhoneNumber, false)
            holder.setGone(R.id.ilPhoneNumber, true)
            holder.setGone(R.id.ilEmailAddress, false)
            holder.setGone(R.id.tvCountryCodePicker, true)
        } else {
            // The email field has no watcher, so it is display-only and edits are never copied
            // into the Player.
            holder.setText(R.id.etEmailAddress, player.email)
            holder.setEnabled(R.id.etEmailAddress, false)
            holder.setGone(R.id.ilPhoneNumber, false)
            holder.setGone(R.id.ilEmailAddress, true)
            holder.setGone(R.id.tvCountryCodePicker, false)
        }

        // A row with no picked image falls back to the default drawable, which also replaces a
        // previous row's photo on a recycled holder.
        if (player.imageUri != null) {
            Utils.setImageFromUri(
                this.mContext,
                player.imageUri,
                holder.getView<ImageView>(R.id.imgVPlayerProfilePicture),
                true,
                true
            )
        } else {
            holder.setImageResource(
                R.id.imgVPlayerProfilePicture,
                R.drawable.player_male_default
            )
        }
        // Clears any validation error left on a recycled holder.
        holder.getView<TextInputLayout>(R.id.ilName).error = ""
        // These clicks reach the adapter's item-child click listener, which tells the views apart
        // by id.
        holder.addOnClickListener(R.id.imgVPlayerProfilePicture)
        holder.addOnClickListener(
            R.id.btnAdd
        )
        holder.addOnClickListener(R.id.btnClose)

        val btnAdd = holder.getView<com.norvirex.android.view.TextView>(
            R.id.btnAdd
        )
        if(isAddScorer){
            holder.setText(R.id.tvAddTeamLogoText, mContext.getString(R.string.player_scorer_photo))
            holder.getView<TextInputLayout>(R.id.ilName).hint = mContext.getString(R.string.official_name)
            btnAdd.text = mContext.getString(R.string.btn_add_as_new_scorer)
        }
        else{
            holder.setText(R.id.tvAddTeamLogoText, mContext.getString(R.string.player_photo))
            holder.getView<TextInputLayout>(R.id.ilName).hint = mContext.getString(R.string.player_name)
            btnAdd.text = mContext.getString(R.string.btn_add_as_new_player)
        }
    }
}
