/*
 * Formats an address as one display line: the street, a comma, then zip and city.
 */
package com.galvovik.wienzufuss.core.model.coupons

class VoucherPickupStationAddressUtil {

    companion object {

        fun createString(station: VoucherPickupStationAddress): String {
            return "${station.street}, ${station.zip} ${station.city}"
        }
    }
}
