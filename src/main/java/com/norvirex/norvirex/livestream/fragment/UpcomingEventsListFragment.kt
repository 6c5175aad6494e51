/*
 * Shows a host activity's upcoming live events in a vertical list, along with an empty-state panel
 * and a create-stream button. onAttach takes the host as Callbacks. Every user action is forwarded
 * to that host: selecting, resuming or deleting an event, creating an event, or changing the
 * channel. The host sends results back through setEventsData or setError, and both return early
 * unless the fragment is added. The event list is shared by reference with LiveEventAdapter, and
 * the fragment reads items back by adapter position.
 */
package com.norvirex.norvirex.livestream.fragment

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.toolbox.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ListFragmentBinding
import com.norvirex.norvirex.livestream.Callbacks
import com.norvirex.norvirex.livestream.activity.CreateStreamOwnChannelActivity
import com.norvirex.norvirex.livestream.adapter.LiveEventAdapter
import com.norvirex.norvirex.livestream.models.EventData
import com.orhanobut.logger.Logger

/**
 * Callbacks and the image loader are set in onAttach and cleared in onDetach, so every callback
 * call is guarded by a null check or a safe call.
 */
class UpcomingEventsListFragment : Fragment() {
    companion object {
        val TAG: String = UpcomingEventsListFragment::class.java.name

    }

    var eventAdapter: LiveEventAdapter? = null
    private var mCallbacks: Callbacks? = null
    var mImageLoader: ImageLoader? = null
    var events: MutableList<EventData> = ArrayList()
    private lateinit var binding: ListFragmentBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not a CreateStreamOwnChannelActivity,
        // and the explicit throw covers a null activity.
        if (activity as CreateStreamOwnChannelActivity? == null) {
            throw ClassCastException("Activity must implement callbacks.")
        }
        // Cached while attached, so later clicks reach the host without casting again.
        mCallbacks = activity as Callbacks?
        mImageLoader = mCallbacks?.onGetImageLoader()
    }

    /**
     * Only enables the button; nothing here disables it.
     */
    fun enableDisableCreateStreamButton(){
        binding.btnCreateStream.isEnabled=true
    }
     var PERMISSIONS = arrayOf(
        Manifest.permission.GET_ACCOUNTS,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA,
        Manifest.permission.INTERNET
    )

     var PERMISSIONS_CAM = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA,
        Manifest.permission.INTERNET
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ListFragmentBinding.inflate(layoutInflater)
        val mLayoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (mCallbacks != null) {
                    // The position indexes the adapter's current data, which setNewData and
                    // removeItem can change after the list first loads.
                    val data = adapter.data[position] as EventData
                    mCallbacks!!.onEventSelected(data)
                }
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                if (view.id == R.id.layDelete) {
                    Utils.showAlert(
                        activity,
                        getString(R.string.delete_video),
                        getString(R.string.are_you_sure_delete_video),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        { dialog, which ->
                            when (which) {
                                DialogInterface.BUTTON_POSITIVE -> {
                                    dialog.dismiss()
                                    if (mCallbacks != null) {
                                        // The clicked event is read before removeItem, so the host
                                        // is told to delete the right item rather than the one
                                        // that shifts into this position.
                                        val data = adapter.data[position] as EventData
                                        mCallbacks!!.deleteEvent(data, 1)
                                    }
                                    // Removal from the list runs even when callbacks are null, so
                                    // the row disappears whether or not the host was notified.
                                    eventAdapter?.removeItem(position)
                                }
                                DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                            }
                        }, true
                    )
                } else if (view.id == R.id.layResume) {
                    if (mCallbacks != null) {
                        val data = adapter.data[position] as EventData
                        mCallbacks!!.onEventSelected(data)
                    }
                }

            }
        })
        // The adapter is given the events list itself, so it starts with whatever the field held
        // before the view was created.
        eventAdapter = LiveEventAdapter(R.layout.raw_youtube_stream, events)
        binding.recyclerView.adapter = eventAdapter

        binding.viewEmpty.btnAction.setOnClickListener {
            if (mCallbacks != null) {
                // The button's label decides what it does: setError sets it to the change-channel
                // text, and any other label creates a new event.
                if (binding.viewEmpty.btnAction.text.toString()
                        .equals(getString(R.string.btn_change_channel), ignoreCase = true)
                ) {
                    mCallbacks!!.changeChannel()
                } else {
                    mCallbacks!!.createNewUpcomingEvent()
                }
            }
        }

        binding.btnCreateStream.setOnClickListener {
            mCallbacks?.createNewUpcomingEvent()
        }

        return binding.root
    }


    override fun onDetach() {
        super.onDetach()
        // Cleared here so that clicks or dialog answers arriving after detach skip the host calls.
        mCallbacks = null
        mImageLoader = null
    }



    fun setError() {
        // The binding is only set in onCreateView, so host calls made before the fragment is
        // added, or after it is removed, are ignored here.
        if (!isAdded){
            return
        }
        binding.progressBar.visibility = View.GONE
        binding.viewEmpty.root.visibility = View.VISIBLE
        binding.viewEmpty.tvTitle.text = getString(R.string.title_live_not_enable)
        binding.viewEmpty.tvDetail.text = getString(R.string.detail_live_not_enable)
        binding.viewEmpty.btnAction.text = getString(R.string.btn_change_channel)
    }

    /**
     * An empty list shows the empty panel and leaves the create button's visibility as it was. A
     * non-empty list shows the button and hides the panel.
     */
    fun setEventsData(events: List<EventData>) {
        if (!isAdded){
            return
        }
        binding.progressBar.visibility = View.GONE
        Logger.e("events size Upcomingis " + events.size)
        eventAdapter?.setNewData(events)

        if (events.isEmpty()) {
            binding.viewEmpty.root.visibility = View.VISIBLE
        } else {
            binding.btnCreateStream.visibility = View.VISIBLE
            binding.viewEmpty.root.visibility = View.GONE

        }
    }

    fun updateView() {
        // The check runs after items are removed. At zero items it shows the empty panel and hides
        // the button. If the adapter is null, null == 0 is false and nothing changes.
        if (eventAdapter?.data?.size == 0) {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.btnCreateStream.visibility = View.GONE

        }
    }

}
