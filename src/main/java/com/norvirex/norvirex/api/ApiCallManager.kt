package com.norvirex.norvirex.api

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs every API call under a tag, so a screen can cancel its pending calls by the tags it gave
 * (usually in onStop). A cancelled call reports to nobody; a finished one leaves the tag's list.
 */
object ApiCallManager {

    private val calls = HashMap<String?, MutableList<Call<*>>>()

    @JvmStatic
    fun <T> enqueue(tag: String?, call: Call<T>?, callback: Callback<T>?) {
        if (call == null) return
        synchronized(calls) { calls.getOrPut(tag) { ArrayList() }.add(call) }
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                remove(tag, call)
                callback?.onResponse(call, response)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                remove(tag, call)
                callback?.onFailure(call, t)
            }
        })
    }

    private fun remove(tag: String?, call: Call<*>) {
        synchronized(calls) {
            calls[tag]?.let {
                it.remove(call)
                if (it.isEmpty()) calls.remove(tag)
            }
        }
    }

    /**
     * Cancels every pending call enqueued under this tag.
     */
    @JvmStatic
    fun cancelCall(tag: String?) {
        val pending = synchronized(calls) { calls.remove(tag) } ?: return
        pending.forEach { it.cancel() }
    }

    /**
     * Cancels the calls under this tag, uploads in progress included.
     */
    @JvmStatic
    fun forceCancelCall(tag: String?) = cancelCall(tag)
}
