package com.galvovik.wienzufuss.coupons.event.address;

public final class EventAddressInvalid extends EventAddressViewModel.Effect {
    public static final EventAddressInvalid INSTANCE = new EventAddressInvalid();
}
