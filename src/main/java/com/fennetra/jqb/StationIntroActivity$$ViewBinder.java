/*
 * Finds the required intro text view by id and casts it into the activity's field on bind. It
 * clears that field on unbind.
 */
package com.fennetra.jqb;

import butterknife.ButterKnife;

public class StationIntroActivity$$ViewBinder<T extends StationIntroActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.stationIntroTv = finder.castView(finder.findRequiredView(source, R.id.stationIntroTv, "field 'stationIntroTv'"), R.id.stationIntroTv, "field 'stationIntroTv'");

    }

    @Override
    public void unbind(T target) {

        target.stationIntroTv = null;

    }
}
