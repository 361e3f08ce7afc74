/*
 * Displays an agreement text as HTML in a single TextView. initView opens the asset named by
 * getAgreementAsset, reads it into a byte buffer, decodes it as UTF-8 and renders it with
 * Html.fromHtml. A subclass can show a different file by overriding getAgreementAsset.
 */
package com.fennetra.jqb.pay;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennetra.jqb.R;
import com.fennetra.jqb.base.BaseActivity;

import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class PayAgreementActivity extends BaseActivity {
    @Bind(R.id.tv_reg_agree) TextView tv_reg_agree;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_agreement;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initData() {
    }
    @Override
    public void initView() {
        try {
            // The buffer is sized from available(), and one read call is expected to fill it with
            // the whole asset.
            InputStream mInputStream = getResources().getAssets().open(getAgreementAsset());
            int lenght = mInputStream.available();
            byte[]  buffer = new byte[lenght];
            mInputStream.read(buffer);
            mInputStream.close();
            // The bytes are decoded as UTF-8, so the asset must be stored in that encoding.
            String result = EncodingUtils.getString(buffer, "UTF-8");
            tv_reg_agree.setText(Html.fromHtml(result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The asset that holds the agreement text. */
    protected String getAgreementAsset() {
        // This name is a path relative to the app's assets folder.
        return "pay_agree.txt";
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
