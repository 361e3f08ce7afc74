/*
 * Keeps a reference to the add-car activity and ignores every wheel change it receives.
 */
package com.fennetra.jqb;

class AddCarWheelCallback extends WheelChangeCallback {
  final AddCarActivity activity;

  AddCarWheelCallback(AddCarActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(int wheelIdx, String provinceText) {
  }
}
