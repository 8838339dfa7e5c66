/*
 * Adapter for the redeem screen's list, which shows up to three kinds of rows: an address card,
 * pickup station cards and an email input card. getItemViewType reports each item's type code,
 * onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder fills the
 * views by the item's class. The bound click and editor listeners all get the shared interaction
 * callback, which pushes RedeemEvent values into one shared flow that callers collect through
 * eventFlow.
 */
package com.galvovik.wienzufuss.coupons.event.redeem

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galvovik.wienzufuss.databinding.ItemCouponEventRedeemItemBinding
import com.galvovik.wienzufuss.databinding.ItemEventRedeemEmailBinding
import com.galvovik.wienzufuss.databinding.ItemEventRedeemAddressBinding
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.coupons.VoucherPickupStationAddressUtil
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CouponEventRedeemAdapter : ListAdapter<CouponEventRedeemListItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * The type codes link getItemViewType to onCreateViewHolder, so each code must stay distinct.
     */
    enum class ViewType(val type: Int) {
        PICKUPSTATION(0), // viewType 0
        EMAIL(1), // viewType 1
        ADDRESS(2), // viewType 2
    }

    /**
     * With no replay, one extra buffer slot and DROP_OLDEST, tryEmit never suspends. If a
     * collector lags, only the newest pending event is kept. For example, if two clicks arrive
     * before the collector resumes, the first is lost. With no subscriber, emissions are not kept
     * at all.
     */
    private val events = MutableSharedFlow<RedeemEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val eventFlow = events.asSharedFlow()
    private val interaction: (RedeemEvent) -> Unit = { events.tryEmit(it) }

    /**
     * An item's viewType must agree with its class. For example, an AddressEntry must report
     * ADDRESS (2) so that it gets the CouponEventRedeemViewHolder that the cast in
     * onBindViewHolder expects.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.viewType.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ViewType.ADDRESS.type -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemEventRedeemAddressBinding.inflate(inflater, parent, false)
                CouponEventRedeemViewHolder(binding)
            }

            ViewType.PICKUPSTATION.type -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemCouponEventRedeemItemBinding.inflate(inflater, parent as RecyclerView)
                CouponEventRedeemExtraViewHolder(binding)
            }

            ViewType.EMAIL.type -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemEventRedeemEmailBinding.inflate(inflater, parent, false)
                CouponEventRedeemDefaultViewHolder(binding)
            }

            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemCouponEventRedeemItemBinding.inflate(inflater, parent as RecyclerView)
                CouponEventRedeemExtraViewHolder(binding)
            }
        }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Binding branches on the item's class, not on the view type. If the two disagree, the
        // holder cast throws a ClassCastException.
        when (item) {
            is AddressEntry -> {
                holder as CouponEventRedeemViewHolder
                holder.apply {
                    with(binding) {
                        tvHeaderTitle.setText(R.string.event_redeem_home_title)
                        tvHeaderName.setText(R.string.event_redeem_home_name)
                        // A null address shows the no-address string instead of a formatted one.
                        item.address?.let {
                            tvHeaderDescription.text = it.prettyPrint()
                        } ?: run {
                            tvHeaderDescription.setText(R.string.no_address_set)
                        }
                        icon.setOnClickListener(
                            MainClickListener(interaction, 0)
                        )
                        card.setOnClickListener(
                            EntryClickListener(0, item, interaction)
                        )
                    }
                }

            }

            is PickupStationEntry -> {
                holder as CouponEventRedeemExtraViewHolder
                holder.apply {
                    with(binding) {
                        tvHeaderTitle.setText(item.resId)
                        tvHeaderName.text = item.station.name
                        // The description line is formatted from the station's address by the
                        // shared util, not from the item directly.
                        tvHeaderDescription.text = VoucherPickupStationAddressUtil.createString(
                            item.station.address
                        )
                        card.setOnClickListener(
                            ClickAction(0, interaction, item)
                        )
                    }
                }
            }

            is EmailEntry -> {
                holder as CouponEventRedeemDefaultViewHolder
                holder.apply {
                    with(binding) {
                        tvHeaderTitle.setText(R.string.event_redeem_email_title)
                        // Each bind resets the field to item.email, so text typed into a recycled
                        // holder is replaced by the bound item's value.
                        emailInput.apply {
                            setText(item.email)
                            imeOptions = EditorInfo.IME_ACTION_DONE
                        }
                        card.setOnClickListener(
                            ScreenClickListener(interaction, 0)
                        )
                        icon.setOnClickListener(
                            ItemClickListener(0, holder, interaction)
                        )
                        emailInput.setOnEditorActionListener(
                            CouponEventRedeemEditorActionListener()
                        )
                    }
                }
            }

            else -> {
                // Any list item type other than the three handled classes stops binding with an
                // exception.
                throw (Exception("Wrong viewholder to bind"))
            }
        }
    }
}
