// Stand-in for the ad library's list adapter: the subclass's rows, with a native ad slot at each of getPositions().
package com.github.byelab_core.adapter

import adhost.NativeListHost
import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

abstract class NativeAdAdapter<T, VH : RecyclerView.ViewHolder>(private val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var data: List<T> = emptyList()

    abstract fun getPositions(): IntArray

    abstract fun onCreateViewHolder(parent: ViewGroup?): VH

    abstract fun onBindViewHolder(holder: VH?, position: Int, data: T?)

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<T>) {
        data = list
        notifyDataSetChanged()
    }

    /** The slots, as adapter positions, that have enough rows before them. */
    private fun adPositions(): List<Int> =
        getPositions().sorted().filterIndexed { slot, position -> position - slot <= data.size }

    override fun getItemCount(): Int = data.size + adPositions().size

    override fun getItemViewType(position: Int): Int = if (position in adPositions()) AD_VIEW else ROW_VIEW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == AD_VIEW) AdHolder(LinearLayout(parent.context)) else onCreateViewHolder(parent)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ads = adPositions()
        if (holder is AdHolder) {
            (activity as NativeListHost).showListNative(activity, holder.layout, ads.indexOf(position))
        } else {
            val index = position - ads.count { it < position }
            onBindViewHolder(holder as VH, index, data[index])
        }
    }

    private class AdHolder(val layout: LinearLayout) : RecyclerView.ViewHolder(layout)

    private companion object {
        const val ROW_VIEW = 0
        const val AD_VIEW = 1
    }
}
