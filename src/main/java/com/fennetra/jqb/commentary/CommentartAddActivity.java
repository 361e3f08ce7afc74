/*
 * Shows a rating-and-text evaluation form for one station visit, in one of two modes chosen from
 * the launch extras. When a comment already exists, the form is locked and the stored content and
 * rating are fetched into it; otherwise the user types a message, picks stars and submits. Each
 * submission is checked locally, then sent with the logged-in user's id and token, and the result
 * handler locks the form on success. Views are bound in onCreate, rating changes are mirrored into
 * the rank label, and both network handlers write straight into this activity's package-visible
 * fields.
 */
package com.fennetra.jqb.commentary;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennetra.jqb.R;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.http.JqbApi;
import com.fennetra.jqb.model.Commentary;
import com.fennetra.jqb.model.JqbUser;
import com.fennetra.jqb.model.Result;

/**
 * 单一评价界面
 * <p/>
 */
public class CommentartAddActivity extends BaseActivity {

    @Bind(R.id.imgstation)
    ImageView imgstation;
    @Bind(R.id.service)
    TextView service;
    @Bind(R.id.ratingBar)
    RatingBar ratingBar;
    @Bind(R.id.editTextMsg)
    EditText editTextMsg;
    @Bind(R.id.char_num)
    TextView charNum;
    @Bind(R.id.addmesslayout)
    LinearLayout addmesslayout;
    @Bind(R.id.pingjia)
    Button pingjia;
    @Bind(R.id.rank)
    TextView rank;

    private String userId;
    private String userToken;
    private String userName;
    private String gasTime;
    private String stationName;
    private String carId = "";
    private String commentId;// 评论Id

    /**
     * Fills the form from an existing comment; it holds this activity so its callbacks can write
     * to the views.
     */
    private final ApiResponseHandler commentaryHandler = new CommentartAddCommentaryHandler(this, Commentary.class);
    // 对应加气记录在列表中的位置; -1 when the screen was not opened from a gas record
    int position = -1;
    boolean hasCommentary = false;

    @Override
    protected int getLayoutId() {
        return R.layout.commentary_add;
    }

    @Override
    protected void readIntentExtras(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Without extras every field keeps its default, which gives the editable mode with
        // position -1. With extras, getString yields null for a missing key, so carId can become
        // null, and getInt yields 0, so a bundle without "position" sets it to 0.
        if (bundle != null) {
            hasCommentary = bundle.getBoolean("isHas");
            commentId = bundle.getString("comid");
            carId = bundle.getString("cngcarid");
            gasTime = bundle.getString("gastime");
            stationName = bundle.getString("sname");
            position = bundle.getInt("position");
        }
    }

    @Override
    public void initData() {

        // The user id, token and name come from the stored login and are sent with both requests.
        JqbUser user = JqbApplication.getInstance().loadUser();
        userId = user.getId();
        userToken = user.getToken();
        userName = user.getUname();

        if (hasCommentary) {
            //已经评论过
            editTextMsg.setEnabled(false);
            pingjia.setEnabled(false);
            ratingBar.setRating(0f);
            rank.setText("0");
            ratingBar.setIsIndicator(true);
            pingjia.setText(R.string.yipingjia);
            pingjia.setBackgroundResource(R.color.gray);
            // The detail handler hides this spinner when the request ends.
            showLoading(R.string.loading);
            JqbApi.getCommentDetail(userId, userToken, commentId, commentaryHandler);
        } else {
            //未评价
            editTextMsg.setEnabled(true);
            pingjia.setEnabled(true);
            ratingBar.setEnabled(true);
            ratingBar.setIsIndicator(false);
            pingjia.setBackgroundResource(R.color.red);
        }

        // The station label is set in both modes from the "sname" extra.
        service.setText(stationName);

    }

    @Override
    public void initView() {

    }

    @Override
    @OnClick(R.id.pingjia)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pingjia:
                // Length is counted in chars: "good" (4) is rejected as too short, 5 to 500 chars
                // pass, and 501 is too long.
                String content = editTextMsg.getText().toString();
                if (content == null || content.length() == 0) {
                    JqbApplication.showToast(R.string.commentary_content_empty);
                    return;
                }

                if (content.length() < 5) {
                    JqbApplication.showToast(R.string.commentary_content_small);
                    return;
                }

                if (content.length() > 500) {
                    JqbApplication.showToast(R.string.commentary_content_large);
                    return;
                }

                // The float rating is sent as text, so 4 stars become "4.0" and 3.5 stars become
                // "3.5".
                float rating = ratingBar.getRating();

                showLoading(R.string.loading);
                // The result handler hides the spinner when the call ends and locks the form on
                // success.
                JqbApi.addComment(userId, userToken, gasTime, carId
                		, stationName, rating + "", userName, content, resultHandler);
                break;
        }
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the listener below is set, since ratingBar stays null until the
        // views are bound.
        ButterKnife.bind(this);

        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Field initialisers run at construction wherever they sit in the class, so this handler
     * exists before onClick can use it.
     */
    private final ApiResponseHandler resultHandler = new CommentartAddResultHandler(this, Result.class);

}
