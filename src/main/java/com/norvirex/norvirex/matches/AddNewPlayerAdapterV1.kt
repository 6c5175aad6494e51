package com.norvirex.norvirex.matches

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.team.OnAddPlayerListener
import com.google.android.material.textfield.TextInputLayout
import com.orhanobut.logger.Logger

import org.json.JSONException

class AddNewPlayerAdapterV1(layoutResId: Int, itemPlayer: MutableList<Player>, @JvmField val isAddScorer: Boolean) :
        BaseQuickAdapter<Player, BaseViewHolder>(layoutResId, itemPlayer) {

    /**
     * Receives addNewRecord when Done is pressed in the name field or a lookup succeeds; while it
     * is null those events are dropped.
     */
    private var listner: OnAddPlayerListener? = null
    /**
     * Picks the input mode: isEmailLoginEnabled 0 means mobile only, and any other value, or a
     * null country, allows mobile or email. Set it before holders are created, because
     * onCreateDefViewHolder reads it only once per holder.
     */
    var country: Country? = null

    fun setListner(listner: OnAddPlayerListener?) {
        this.listner = listner
    }

    fun addNewRaw() {
        listner?.addNewRecord()
    }

    /**
     * Calling setText on both edit fields fires the text watchers set up in onCreateDefViewHolder,
     * so binding writes the same values back into the row's Player.
     */
    override fun convert(holder: BaseViewHolder, item: Player) {
        holder.setText(R.id.tvCountryCodePicker, item.countryCode)
        holder.setText(R.id.etPlayerName, item.name)
        holder.setText(R.id.tvPlayerName, item.name)

        holder.setText(R.id.tvCity, item.cityName)

        holder.setEnabled(R.id.etPhoneNumber, true)
        holder.setGone(R.id.ilPhoneNumber, true)

        if (item.photo != null) {
            Utils.setImageFromUrl(mContext, item.photo, holder.getView<ImageView>(R.id.imgPlayerLogo), false, false, -1, false, null, "m", "user_profile/")
        } else {
            holder.setImageResource(R.id.imgPlayerLogo, R.drawable.ic_placeholder_player)
        }

        // In mobile-only mode, isAhow is true only for a non-empty mobile exactly mobileMaxLength
        // long. For example, with a max of 10, "9876543210" gives true and "98765" gives false.
        // The flag then drives both the name field and the close button.
        if (country != null && country?.isEmailLoginEnabled==0) {
            Logger.d("Mobile  "+item.mobile)
              var isAhow= false

            if (!Utils.isEmptyString(item.mobile) && country!=null && item.mobile.length== country?.mobileMaxLength){
                isAhow=true
            }

            Logger.d("isAhow "+isAhow)

                holder.setGone(R.id.ilName,isAhow)
                holder.setGone(R.id.btnClose, isAhow)
                holder.setText(R.id.etPhoneNumber, item.mobile)
                holder.setGone(R.id.tvCountryCodePicker, true)
        } else {
            Logger.d("Email  "+item.email)
            Logger.d("Mobile  "+item.mobile)
            // In the mixed mode, a non-empty mobile wins and is shown in the shared field; the
            // email is shown only when mobile is empty.
            holder.getView<TextInputLayout>(R.id.ilPhoneNumber).setHint(R.string.add_phone_numner_or_email)

            if (!Utils.isEmptyString(item.mobile)) {
                holder.setGone(R.id.ilName,true)
                holder.setGone(R.id.btnClose, true)
                holder.setText(R.id.etPhoneNumber, item.mobile)
                holder.setGone(R.id.tvCountryCodePicker, true)
            } else {

                var isAhow= true
                // isAhow stays true only for a non-empty email that passes Utils.isEmailValid.
                if (Utils.isEmptyString(item.email) || !Utils.isEmailValid(item.email)) {
                 isAhow=false

                }
                Logger.d("isAhow "+isAhow)
                holder.setGone(R.id.ilName,isAhow)
                holder.setGone(R.id.btnClose,isAhow)
                holder.setText(R.id.etPhoneNumber, item.email)
                holder.setGone(R.id.tvCountryCodePicker, false)
            }
        }

        // A pkPlayerId above 0, which findPlayer copies from the server, selects the
        // existing-player layout; the two calls pass opposite flags, so the flag given to each
        // layout is always the reverse of the other's.
        holder.setGone(R.id.layExistingPlayer, item.pkPlayerId > 0)
        holder.setGone(R.id.layNewPlayer, item.pkPlayerId <= 0)

        // Clears any name error left over from a row this recycled holder showed earlier.
        holder.getView<TextInputLayout>(R.id.ilName).error = ""
        // Taps on btnClose and tvRemove are passed to the adapter's child click listener instead
        // of being handled here.
        holder.addOnClickListener(R.id.btnClose)
        holder.addOnClickListener(R.id.tvRemove)
    }


    /**
     * Listeners are attached once per holder here rather than in convert, so rebinding does not
     * stack them. Each one finds its row through layoutPosition at the moment it fires.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)
        val etPlayerName = baseViewHolder.getView<EditText>(R.id.etPlayerName)
        val etPhoneNumber = baseViewHolder.getView<EditText>(R.id.etPhoneNumber)


        // Done in the name field asks the listener for a new row and consumes the action.
        etPlayerName.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    addNewRaw()
                    return true
                }
                return false
            }
        })

        // Done in the contact field starts a lookup only when the text is non-empty, but the
        // action is consumed either way.
        etPhoneNumber.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!Utils.isEmptyString(etPhoneNumber.text.toString())) {
                        findPlayer(etPhoneNumber.text.toString(), baseViewHolder.layoutPosition, baseViewHolder)
                    }
                    return true
                }
                return false
            }
        })


        etPlayerName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Copies the field's whole current text, not only the changed range, into the
                // row's name.
                data[baseViewHolder.layoutPosition].name = etPlayerName.text.toString()
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            // In mobile-only mode the text always goes to mobile. Otherwise each keystroke
            // classifies the text: if Utils.isStringNumber accepts it, it becomes mobile and email
            // is cleared; anything else becomes email and mobile is cleared. After typing, a row
            // never holds both.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                if (country!=null && country?.isEmailLoginEnabled==0){
                    data[baseViewHolder.layoutPosition].mobile = etPhoneNumber.text.toString()
                }else
                if (Utils.isStringNumber(etPhoneNumber.text.toString())) {
                    data[baseViewHolder.layoutPosition].mobile = etPhoneNumber.text.toString()
                    data[baseViewHolder.layoutPosition].email = ""
                } else {
                    data[baseViewHolder.layoutPosition].mobile = ""
                    data[baseViewHolder.layoutPosition].email = etPhoneNumber.text.toString()
                }
                Logger.d("Email "+data[baseViewHolder.layoutPosition].email+" Mobile "+ data[baseViewHolder.layoutPosition].mobile)
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
        // The filter and input type are fixed from the country as it is when the holder is
        // created. With no country, or an isEmailLoginEnabled other than 0 or 1, the field keeps
        // its layout defaults.
        val fArray = arrayOfNulls<InputFilter>(1)
        Logger.d("country?.mobileMaxLength asdasd  "+country?.mobileMaxLength)
        Logger.d("country?.isEmailLoginEnabled  "+country?.isEmailLoginEnabled)
        if (country!=null &&  country?.isEmailLoginEnabled==0 && country!=null) {
            // In mobile-only mode the length cap equals mobileMaxLength, so 10 allows ten
            // characters; a null maximum falls back to 0.
            fArray[0] = InputFilter.LengthFilter(country?.mobileMaxLength ?: 0)
            etPhoneNumber.filters = fArray
            etPhoneNumber.inputType = InputType.TYPE_CLASS_NUMBER
        }else
        if (country!=null && country?.isEmailLoginEnabled==1) {
                // The email-capable mode caps input at 40 characters.
                fArray[0] = InputFilter.LengthFilter(40)
                etPhoneNumber.filters = fArray
                etPhoneNumber.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }

        return baseViewHolder
    }

    /**
     * Looks up a player by the typed mobile or email. On success it copies the server's id, name,
     * email, photo and city into the Player that sat at pos when the lookup started.
     */
    fun findPlayer(text: String, pos: Int, holder: BaseViewHolder) {
        val service = NorviRex.apiClient

        // Without a country, the lookup sends the country code "1".
        val request = service.getPlayerProfileByMobileOrEmail(Utils.udid(mContext),NorviRex.getApp().accessToken, country?.countryCode ?: "1",text)
        // The Player is captured now because rows may be added or removed while the request is in
        // flight, and the reference stays tied to the same object.
        val target = data.getOrNull(pos)
        ApiCallManager.enqueue("getPlayerProfileByMobile", request, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, responseBody: BaseResponse?) {
                if (error != null) {
                    Logger.d("getPlayerProfileByMobile err $error")
                    // `pos` is the position when the request was made. On success the row is
                    // found again by identity. On error the row is rebound from `data` and focus
                    // moves to the name field.
                    notifyItemChanged(pos)
                    requestFocus(holder.getView(R.id.etPlayerName))
                } else {
                    val json = responseBody?.jsonObject
                    Logger.d("getPlayerProfileByMobile JSON $json")
                    if (json != null) {
                        try {
                            val player = Player(json, true)
                            // An identity search finds the row's current index. If the row was
                            // removed in the meantime, index is -1 and nothing is copied.
                            val index = data.indexOfFirst { it === target }
                            if (target != null && index >= 0) {
                                target.pkPlayerId = player.pkPlayerId
                                target.name = player.name
                                target.email = player.email
                                target.photo = player.photo
                                target.cityName=player.cityName
                                notifyItemChanged(index)
                            }
                            // A new blank row is requested after any successful parse, even if the
                            // target row is gone.
                            addNewRaw()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
            }

        })
    }

    /**
     * Accepts null, so a missing view is simply skipped.
     */
    fun requestFocus(view: EditText?) {
        view?.requestFocus()

    }
}
