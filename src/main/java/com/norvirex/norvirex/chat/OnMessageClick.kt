package com.norvirex.norvirex.chat

/**
 * Taps on the links ChatAdapter marks in a message: a phone number, an e-mail address or a web
 * address, with the row they are in.
 */
interface OnMessageClick {
    fun onPhoneClick(position: Int, phone: String)
    fun onEmailClick(position: Int, email: String)
    fun onUrlClick(position: Int, url: String)
}
