package com.galvovik.wienzufuss.coupons.event.address;

public final class EventAddressLoading extends EventAddressViewModel.Effect {
    public static final EventAddressLoading INSTANCE = new EventAddressLoading();
}
