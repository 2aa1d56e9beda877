/*
 * Shows up to four game-type tags, parsed from a comma-separated string, in one TagFlowLayout.
 * Each tag is styled by a type code and opens RankTypeActivity when tapped. initView creates and
 * attaches the flow layout during construction, and each setGameType call replaces its adapter.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.RankTypeActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class GameTagView4Num extends LinearLayout{
	private TagFlowLayout tagFlowLayout;
	private LayoutInflater inflater;

	public GameTagView4Num(Context context) {
		super(context);
		initView();
	}

	public GameTagView4Num(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public GameTagView4Num(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	/**
	 * Every entry needs a colon: the first colon-separated part becomes the tag text, and the
	 * second goes to RankTypeActivity.start along with the constant 3. Example:
	 * "A:1,B:2,C:3,D:4,E:5" shows A, B, C and D, and tapping D passes "4".
	 */
	public void setGameType(String gameTypeName, final int type) {
		String[] strType;
		if(TextUtils.isEmpty(gameTypeName)){
			// With empty or null input the old tag views are removed first, then the loop below
			// runs over an empty array and leaves an empty adapter.
			tagFlowLayout.removeAllViews();
			strType=new String[]{};
		}else{
			strType = gameTypeName.split(",");
			if(strType==null){
				strType = new String[]{};
			}
		}

		List<String> mlistTagChild = new ArrayList<>();
		List<String> mlistTagChild2 = new ArrayList<>();
		for (int i = 0; i < strType.length; i++) {
			// The cap of four is the only difference in how entries are chosen; entries from index
			// 4 onward are ignored.
			if(i<4){
				mlistTagChild.add(strType[i]);
			}
		}
		tagFlowLayout.setPadding(0, 0, 0, 10);
		tagFlowLayout.setAdapter(new TagAdapter<String>(mlistTagChild) {

			@Override
			public View getView(FlowLayout parent, int position, final String tag) {
				TextView textView = (TextView) inflater.inflate(
						R.layout.item_game_tag_child_standerd, tagFlowLayout, false);
				// Type codes 0 to 3 select matching background and text colours; other codes keep
				// the item layout's own styling.
				if(type == 0){
					textView.setBackgroundResource(R.drawable.shape_type_bk_6coners_lightblue_nopadding);
					textView.setTextColor(getResources().getColor(R.color.bg_theme_txt));
				}else if(type == 1){
					textView.setBackgroundResource(R.drawable.shape_type_bk_6coners_lightpink_nopadding);
					textView.setTextColor(getResources().getColor(R.color.bg_theme_red));
				}else if(type == 2){
					textView.setBackgroundResource(R.drawable.shape_type_bk_6coners_lightorange_nopadding);
					textView.setTextColor(getResources().getColor(R.color.bg_theme_yellow));
				}else if(type == 3){
					textView.setBackgroundResource(R.drawable.shape_type_bk_6coners_lightgreen_nopadding);
					textView.setTextColor(getResources().getColor(R.color.bg_theme_green));
				}
				textView.setText(tag.split(":")[0]);
				textView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						RankTypeActivity.start(getContext(),tag.split(":")[1], 3);
					}
				});
				return textView;
			}
		});
	}

	private void initView() {
		inflater = LayoutInflater.from(getContext());
		// Inflated with attachToRoot false, so the addView call below is what actually puts it on
		// screen.
		tagFlowLayout= (TagFlowLayout) inflater.inflate(R.layout.item_game_tag_view, this, false);
        // This measured sample only feeds the log line and is discarded afterwards.
        View view=inflater.inflate(R.layout.item_game_tag_child, tagFlowLayout, false);
        view.measure(0,0);
		Log.e("hongliang","measuredHeight="+view.getMeasuredHeight());
		setOrientation(LinearLayout.VERTICAL);
		addView(tagFlowLayout);
		ButterKnife.bind(this);
	}

}
