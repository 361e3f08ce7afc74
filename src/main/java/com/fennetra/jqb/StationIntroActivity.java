/*
 * Shows a station's introduction text, taken from the "intro" extra of the starting intent, under
 * a fixed title with a back button.
 */
package com.fennetra.jqb;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennetra.jqb.base.BaseActivity;

public class StationIntroActivity extends BaseActivity {

    @Bind(R.id.stationIntroTv)
    TextView stationIntroTv;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_intro ;
    }

    @Override
    public void initView() {
        // A missing "intro" extra yields null, which the TextView shows as empty text.
        stationIntroTv.setText(getIntent().getStringExtra("intro"));
    }

    @Override
    public void initTitle() {
        setTitleText(R.string.stationIntro);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
