/*
 * Looks up the language screen's radio group and its three buttons in the source by resource id,
 * casts each to its field's type and stores it on the activity. unbind clears the same four fields
 * so the views can be released.
 */
package com.fennetra.jqb;

import butterknife.ButterKnife;

public class SelectLangActivity$$ViewBinder<T extends SelectLangActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.radioGroup = finder.castView(finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'"), R.id.radioGroup, "field 'radioGroup'");
        target.cn = finder.castView(finder.findRequiredView(source,R.id.cn,"field 'cn'"),R.id.cn,"field 'cn'");
        target.en = finder.castView(finder.findRequiredView(source,R.id.en,"field 'en'"),R.id.en,"field 'en'");
        target.wy = finder.castView(finder.findRequiredView(source,R.id.wy,"field 'wy'"),R.id.wy,"field 'wy'");
    }

    @Override
    public void unbind(T target) {
        target.radioGroup=null;
        target.cn=null;
        target.en=null;
        target.wy=null;
    }
}
