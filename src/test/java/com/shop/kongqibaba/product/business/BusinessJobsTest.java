/*
 * Builds the business coupon screen directly with Robolectric and checks that its title text
 * shows. It then taps the top back arrow and expects the activity to be finishing, with no other
 * screen involved.
 */
package com.shop.kongqibaba.product.business;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

/** Business coupons: nothing in the app starts the screen; started, it opens and its back arrow closes it. */
public class BusinessJobsTest extends JobTest {

    @Test
    public void businessCouponsOpensWhenStartedAndBackCloses() {
        BusinessCouponActivity coupons = Robolectric.buildActivity(BusinessCouponActivity.class).setup().get();
        assertTrue(texts(coupons).contains("商家优惠券"));
        coupons.findViewById(R.id.iv_top_back).performClick();
        assertTrue(coupons.isFinishing());
    }
}
