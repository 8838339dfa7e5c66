package com.galvovik.wienzufuss.coupons.event.redeem;

public interface CouponEventRedeemListItem  {

	CouponEventRedeemAdapter.ViewType getViewType();

}
