/*
 * Shows pickup stations in a RecyclerView list, one row per station, with the station name as
 * title and its address formatted by VoucherPickupStationAddressUtil as description. New lists
 * reach the adapter through ListAdapter, which diffs them against the old list with
 * PickupStationDiff.callback. Only the changed rows are then rebound in onBindViewHolder.
 */
package com.galvovik.wienzufuss.coupons.gastronomy.pickupstations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galvovik.wienzufuss.core.model.coupons.VoucherPickupStation
import com.galvovik.wienzufuss.core.model.coupons.VoucherPickupStationAddressUtil
import com.galvovik.wienzufuss.databinding.ItemRedeemAddressBinding

class CouponPickupStationsAdapter :
    ListAdapter<VoucherPickupStation, RecyclerView.ViewHolder>(PickupStationDiff.callback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemRedeemAddressBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
            .run {
                GastronomyPickupStationViewHolder(this)
            }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GastronomyPickupStationViewHolder).also {
            val address = getItem(position)
            it.binding.apply {
                tvDescription.text =
                    VoucherPickupStationAddressUtil.createString(address.address)
                tvTitle.text = address.name
            }
        }
    }
}
