/*
 * Supplies the DiffUtil item callback for the pickup station list. Stations are matched by id, and
 * a matched row is rebound only when its station is not equal to the old one by equals.
 */
package com.galvovik.wienzufuss.coupons.gastronomy.pickupstations

import androidx.recyclerview.widget.DiffUtil
import com.galvovik.wienzufuss.core.model.coupons.VoucherPickupStation

class PickupStationDiff {

    companion object {
        val callback = object: DiffUtil.ItemCallback<VoucherPickupStation>() {
            override fun areItemsTheSame(oldItem: VoucherPickupStation, newItem: VoucherPickupStation): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: VoucherPickupStation, newItem: VoucherPickupStation): Boolean {
                return oldItem == newItem
            }

        }
    }
}
