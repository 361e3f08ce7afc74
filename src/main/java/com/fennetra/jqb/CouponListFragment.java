/*
 * Coupon list screen built on BaseListFragment. requestData asks JqbApi for the current page of
 * coupons, parseEntity and toListEntity present results as CouponList, CouponAdapter renders the
 * rows, and containsItem lets the base class detect duplicates by coupon id. Item clicks, view
 * clicks and onLoadData do nothing here.
 */
package com.fennetra.jqb;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fennetra.jqb.adapter.CouponAdapter;
import com.fennetra.jqb.base.BaseListFragment;
import com.fennetra.jqb.base.ItemAdapter;
import com.fennetra.jqb.http.JqbApi;
import com.fennetra.jqb.model.Coupon;
import com.fennetra.jqb.model.CouponList;
import com.fennetra.jqb.model.Entity;
import com.fennetra.jqb.model.ListEntity;

import java.io.Serializable;
import java.util.List;

public class CouponListFragment extends BaseListFragment<Coupon> {

    private boolean initialized = false;
    protected CouponList createCouponList(List list) {
        CouponList coupons = new CouponList();
        coupons.setCouponList(list);
        return coupons;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected ListEntity parseEntity(Serializable serializable) {
        return (CouponList) serializable;
    }

    @Override
    protected boolean containsItem(List<? extends Entity> list, Entity entity) {
        // A null entity gives false and an empty list gives false; otherwise a match needs equal
        // getId() values, so the entity must be a Coupon with a non-null id.
        int size = list.size();
        if(entity==null){
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (((Coupon)entity).getId().equals(((Coupon) list.get(i)).getId())) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected ItemAdapter<Coupon> createAdapter() {
        return new CouponAdapter();
    }
    @Override
    protected ListEntity toListEntity(List list) {
        return createCouponList(list);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
    @Override
    protected String getCacheKey() {
        return "cplist_";
    }
    @Override
    protected void requestData() {
       // currentPage and responseHandler come from the base class; the page is sent as a decimal
       // string, so page 2 becomes "2".
       JqbApi.getCoupons(String.valueOf(currentPage),responseHandler);
    }
    @Override
    public void onClick(View v) {
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public void onLoadData() {

    }
}
