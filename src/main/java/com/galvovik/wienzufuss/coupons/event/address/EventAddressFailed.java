package com.galvovik.wienzufuss.coupons.event.address;

public final class EventAddressFailed extends EventAddressViewModel.Effect {
    public static final EventAddressFailed INSTANCE = new EventAddressFailed();
}
