package com.fennetra.jqb;

class AddCarCallback extends WheelChangeCallback {
  final AddCarActivity activity;

  AddCarCallback(AddCarActivity activity) {
    this.activity = activity;
  }

  /**
   * Wheel changes are ignored here.
   */
  @Override
  public void onChanged(int wheelIdx, String provinceText) {
  }
}
