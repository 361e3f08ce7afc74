/*
 * Displays comments in a list through CommentaryListAdapter. initView fills the shared dataList
 * with one fixed entry and attaches the adapter, while initData and onClick do nothing.
 */
package com.fennetra.jqb.commentary;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennetra.jqb.R;
import com.fennetra.jqb.base.BaseActivity;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * <p/>
 * 评价列表
 */
public class CommentartListActivity extends BaseActivity {


	@Bind(R.id.commentlistView)
	ListView commentlistView;

	private CommentaryListAdapter adapter = null;
	/**
	 * The adapter keeps this same list object, so entries added here are the ones it shows.
	 */
	LinkedList<Map<String, String>> dataList = new LinkedList<Map<String, String>>();
	@Override
	protected int getLayoutId() {
		return R.layout.commentary_list;
	}

	@Override
	public void initData() {

	}

	@Override
	public void initView() {
		// The keys must be "commentContext" and "commentDate", the two the adapter reads.
		Map<String,String>  map=new HashMap<String,String>();
		map.put("commentContext","加气站服务态度比较差，气体质量不好！");
		map.put("commentDate","2015-12-25 12:12:12");
		dataList.add(map);
		adapter=new CommentaryListAdapter(CommentartListActivity.this,dataList);
		commentlistView.setAdapter(adapter);

	}

	@Override
	public void onClick(View view) {

	}

	@Override
	protected boolean hasBackButton() {
		return true;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
