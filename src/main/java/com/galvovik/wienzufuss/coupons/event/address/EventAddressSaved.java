package com.galvovik.wienzufuss.coupons.event.address;

public final class EventAddressSaved extends EventAddressViewModel.Effect {
    public static final EventAddressSaved INSTANCE = new EventAddressSaved();
}
