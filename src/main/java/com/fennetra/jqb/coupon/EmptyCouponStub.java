/*
 * Declares an empty package-private class that holds no state or behavior.
 */
package com.fennetra.jqb.coupon;

class EmptyCouponStub{
}
