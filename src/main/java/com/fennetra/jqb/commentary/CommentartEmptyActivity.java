/*
 * Shows a screen whose only action is a button that opens CommentartAddActivity. Because no extras
 * are sent, the add screen starts in its editable mode for a new comment. Views are bound in
 * onCreate, and initData and initView do nothing.
 */
package com.fennetra.jqb.commentary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennetra.jqb.R;
import com.fennetra.jqb.base.BaseActivity;

/**
 * 评价界面 
 * <p/>
 */
public class CommentartEmptyActivity extends BaseActivity {

	@Bind(R.id.pingjia)
	Button pingjia;

	@Override
	protected int getLayoutId() {
		return R.layout.commentary_empty;
	}

	@Override
	public void initData() {

	}

	@Override
	public void initView() {

	}

	@Override
	@OnClick({ R.id.pingjia })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.pingjia:
			// No extras are passed, so position stays -1 in the add screen.
			startActivity(new Intent(CommentartEmptyActivity.this,
					CommentartAddActivity.class));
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
		// Binding also attaches the click listener that leads to onClick.
		ButterKnife.bind(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
