/*
 * Shows a list of languages and marks the caller's current one with a check drawable. When the
 * confirm menu item is pressed, it returns the label of the checked radio button. onCreate binds
 * the views first, because the marking and the listener setup read the bound fields. The current
 * label arrives in the "Langid" extra, and the chosen label goes back under "result" with result
 * code 1001.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennetra.jqb.base.BaseActivity;

/**
 * 选择语言
 */
public class SelectLangActivity extends BaseActivity {
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.cn)
    RadioButton cn;
    @Bind(R.id.en)
    RadioButton en;
    @Bind(R.id.wy)
    RadioButton wy;

    MenuItem sureMenuItem;


    @Override
    protected int getLayoutId() {
        return R.layout.select_lang ;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {

    }


    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Intent data = getIntent();
        // One drawable instance is placed at the right edge of whichever button matches. The three
        // checks are independent, so a label that equals none of the three strings leaves every
        // button unmarked.
        Drawable drawable = getResources().getDrawable(R.drawable.payselected);

        String lang =  data.getStringExtra("Langid").toString();
        if(getResources().getString(R.string.zh).equals(lang)){
            cn.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        }
        if(getResources().getString(R.string.en).equals(lang)){
            en.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        }
        if(getResources().getString(R.string.wy).equals(lang)){
            wy.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        }
        radioGroup.setOnCheckedChangeListener(new SelectLangCheckListener(this));

    }

    //inflates the xml menu file onto the menu.
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The confirm item is inflated anew on every prepare call, so item 0 is taken as the
        // confirm action.
        menu.clear();
        getMenuInflater().inflate(R.menu.right_top_sure, menu);
        sureMenuItem= menu.getItem(0);
        return true;
    }

    // This method handles clicks on menu items
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        RadioButton langRadio;
        String langLabel;
        // The lookup uses the id of the button that is checked now, and the caller receives that
        // button's text rather than its id.
        langRadio = findViewById(radioGroup.getCheckedRadioButtonId());
        langLabel = langRadio.getText().toString();//获取到选择的text
        Intent data = new Intent();
        data.putExtra("result", langLabel);
        this.setResult(1001, data);
        finish();
        return false;
    }

}
