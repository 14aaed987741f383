/*
 * Lazy initializer that makes a fresh PickupRatingItem each time it is invoked.
 * OrdersReadyFragment uses the shared INSTANCE for its rating lazy.
 */
package com.galvedex.fooddriver.ui.ordersready;

import com.galvedex.fooddriver.ui.ordersready.deliver.PickupRatingItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RatingInitializer extends Lambda<PickupRatingItem> implements Function0<PickupRatingItem> {
  /**
   * Made once in the static block. It holds no state, so all callers can share it.
   */
  public static final RatingInitializer INSTANCE;

  @Override
  public final PickupRatingItem invoke() {
    return new PickupRatingItem();
  }

  RatingInitializer() {
    super(0);
  }

  static {
    INSTANCE = new RatingInitializer();
  }
}
