/*
 * Submit click listener that reads the address form fields from the held fragment's binding, packs
 * them into a UserData value and dispatches a SetUserData action to the fragment's view model.
 */
package com.galvovik.wienzufuss.coupons.event.address;

import android.view.View;

public final class EventAddressSubmitListener implements View.OnClickListener {
    public final EventAddressFragment fragment;

    public EventAddressSubmitListener(EventAddressFragment eventAddressFragment) {
        this.fragment = eventAddressFragment;
    }

    @Override
    public final void onClick(View view) {
        // String.valueOf turns a null getText() into the text "null" instead of throwing; the
        // fifth argument is a literal empty string, not read from any field.
        fragment.getViewModel().dispatch(new EventAddressViewModel.Action.SetUserData(new EventAddressViewModel.UserData(String.valueOf(fragment.getBinding().getTextfieldForenameInput().getText()), String.valueOf(fragment.getBinding().getTextfieldSurnameInput().getText()), String.valueOf(fragment.getBinding().getTextfieldAdditionInput().getText()), String.valueOf(fragment.getBinding().getTexfieldAddressStreetInput().getText()), "", String.valueOf(fragment.getBinding().getTexfieldPostCodeInput().getText()), String.valueOf(fragment.getBinding().getTexfieldLocationInput().getText()))));
    }
}
