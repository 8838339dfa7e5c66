package com.galvovik.wienzufuss.coupons.event.address;

import android.view.View;

public final class EventAddressSubmitListener implements View.OnClickListener {
    public final EventAddressFragment fragment;

    public EventAddressSubmitListener(EventAddressFragment eventAddressFragment) {
        this.fragment = eventAddressFragment;
    }

    @Override
    public final void onClick(View view) {
        ((EventAddressViewModel)fragment.viewModel.getValue()).dispatch((EventAddressViewModel.Action)(new EventAddressViewModel.Action.SetUserData(new EventAddressViewModel.UserData(String.valueOf(fragment.getBinding().firstNameInput.getText()), String.valueOf(fragment.getBinding().lastNameInput.getText()), String.valueOf(fragment.getBinding().streetInput.getText()), String.valueOf(fragment.getBinding().houseNumberInput.getText()), String.valueOf(fragment.getBinding().postalCodeInput.getText()), String.valueOf(fragment.getBinding().cityInput.getText()), 16))));
    }
}
