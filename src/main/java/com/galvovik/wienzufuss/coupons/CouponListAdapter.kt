/*
 * Shows CouponItemTypeProvider items, picking each row's holder from its viewType and reporting
 * card actions through a shared events flow. Only coupon cards get data in onBindViewHolder;
 * header rows are created but not bound.
 */
package com.galvovik.wienzufuss.coupons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galvovik.wienzufuss.databinding.ItemCouponOverviewItemBinding
import com.galvovik.wienzufuss.databinding.ItemCouponSimpleBinding
import coil.load
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The coupon list: a header row, then one card per voucher. */
class CouponListAdapter : ListAdapter<CouponItemTypeProvider, RecyclerView.ViewHolder>(CouponDiff.diffCallback) {

    /**
     * Ordinals serve as the view type ints, so getItemViewType and onCreateViewHolder stay
     * consistent as long as both use this enum.
     */
    enum class ViewType {
        VIEW_HEADER,
        VIEW_ELEMENT,
    }

    /**
     * One extra slot with DROP_OLDEST lets tryEmit always succeed without suspending; with no
     * collector, events are dropped.
     */
    private val mutableEvents = MutableSharedFlow<CouponEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val events: SharedFlow<CouponEvent> = mutableEvents

    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Reverses getItemViewType: the int is an index into ViewType.values().
        return when (ViewType.values()[viewType]) {
            ViewType.VIEW_HEADER -> CouponSimpleViewHolder(ItemCouponSimpleBinding.inflate(inflater, parent, false))
            ViewType.VIEW_ELEMENT -> CouponViewHolder(ItemCouponOverviewItemBinding.inflate(inflater, parent as RecyclerView)) {
                mutableEvents.tryEmit(it)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Binding happens only when the holder is a CouponViewHolder and the item a CouponWrapper;
        // any other pairing is left untouched.
        if (holder is CouponViewHolder && item is CouponWrapper) {
            with(holder.binding) {
                ivCouponImage.load(item.coupon.listImageUrl)
                tvCouponTitle.text = item.coupon.title
                tvCouponDescription.text = item.coupon.name
                // A new listener per bind, so a recycled card reports the item it now shows.
                card.setOnClickListener(CouponClickListener(holder.actions, item))
            }
        }
    }
}
