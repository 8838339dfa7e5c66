package com.galvovik.wienzufuss.coupons.event.address;

public final class EventAddressClosed extends EventAddressViewModel.Effect {
    public static final EventAddressClosed INSTANCE = new EventAddressClosed();
}
