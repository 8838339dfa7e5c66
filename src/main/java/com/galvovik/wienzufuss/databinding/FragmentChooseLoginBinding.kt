/*
 * Binds a LinearLayout holding three description cards, each exposed as its own
 * LayoutDescriptionCardBinding built by the card helper. The root cast runs first, then the cards
 * in the order anonymous, register, login.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R

class FragmentChooseLoginBinding(
    private val root: LinearLayout,
    val cardAnonymous: LayoutDescriptionCardBinding,
    val cardRegister: LayoutDescriptionCardBinding,
    val cardLogin: LayoutDescriptionCardBinding,
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        /**
         * Finds the card's root by id and hands it to the nested bind, throwing a
         * NullPointerException naming the id when absent.
         */
        private fun View.card(id: Int): LayoutDescriptionCardBinding = LayoutDescriptionCardBinding.bind(
            ViewBindings.findChildViewById<View>(this, id)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
        )

        fun bind(view: View): FragmentChooseLoginBinding = FragmentChooseLoginBinding(
            root = view as LinearLayout,
            cardAnonymous = view.card(R.id.cardAnonymous),
            cardRegister = view.card(R.id.cardRegister),
            cardLogin = view.card(R.id.cardLogin)
        )
    }
}
