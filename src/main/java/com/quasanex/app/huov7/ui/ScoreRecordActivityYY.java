/*
 * Shows the point-record list for one record type, picked by the integer "position" extra that
 * start puts on the launching Intent. onCreate binds the views, opens the login screen when no
 * user id is stored, then lets initViews build the screen. initViews reads the extra, sets the
 * title, and installs a one-page pager whose page is a ScoreRecordFragmentYY built from that same
 * value. The tab strip is hidden because only one page exists. onResume closes the screen when a
 * user id is still missing, which covers a return from the login screen without logging in.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.ScoreRecordFragmentYY;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

/**
 * 积分记录
 */
public class ScoreRecordActivityYY extends ImmerseActivity {
	@BindView(R.id.tv_titleName)
	TextView tvTitleName;
	@BindView(R.id.tab)
	SlidingTabLayout tab;
	@BindView(R.id.vp)
	SViewPager vp;
	@BindView(R.id.huo_sdk_rl_title)
	RelativeLayout huo_sdk_rl_title;
	@BindView(R.id.tv_service)
	TextView tv_service;
	
	/**
	 * Passed to BgColorUtils as the title colour index; nothing in this class assigns it again, so
	 * it stays 0.
	 */
	private int position=0;
	
	private AileApplication application;
	
	/**
	 * initViews replaces this two-entry array with a one-entry array, and getCount and
	 * getPageTitle read the replacement, so the pager always ends up with exactly one page.
	 */
	private String[] titles = new String[]{"获取记录","消耗记录"};
	private void initViews() {
		tv_service.setVisibility(View.VISIBLE);
		tv_service.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WXCustomerServiceUtil.contactCustomerService(ScoreRecordActivityYY.this);
			}
		});
		BgColorUtils.setTitleBackground(position,huo_sdk_rl_title,this);
		
		// Stays 0 when there is no Intent or the extra is absent, so the first record type is the
		// default.
		int initialPosition = 0;
		if (getIntent() != null) {
			initialPosition = getIntent().getIntExtra("position",0);
		}
		// Only 0 selects the first title; any other value, such as the 1 sent by the shop's record
		// button, selects the second.
		if(initialPosition ==0){
			tvTitleName.setText("获取记录");
			titles = new String[]{"获取记录"};
		}else {
			tvTitleName.setText("兑换记录");
			titles = new String[]{"兑换记录"};
		}

		vp.setCanScroll(true);
		vp.setOffscreenPageLimit(2);

		// Copied into a final local so the anonymous adapter can capture it.
		final int recordPosition = initialPosition;
		vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return titles.length;
			}

			@Override
			public Fragment getItem(int position) {
				// The page index is ignored; the page is built from the record type taken from the
				// Intent.
				return ScoreRecordFragmentYY.newInstance(recordPosition);
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return titles[position];
			}
		});

		tab.setViewPager(vp);
		// The strip is still linked to the pager but hidden, since a single page needs no tabs.
		tab.setVisibility(View.GONE);

		Intent intent = getIntent();
		vp.setCurrentItem(initialPosition);
	}

	@OnClick(R.id.iv_titleLeft)
	public void clickLeft(){
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comm_list);

		ButterKnife.bind(this);
		
		application = (AileApplication) getApplication();
    	// A null or empty stored user id counts as logged out; login is started but initViews
    	// still runs underneath it.
    	if(application.readString("userId")==null||application.readString("userId").length()==0){
    		LoginActivity.start(this, "");
		}
		
		initViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Repeats the logged-out check from onCreate each time the screen comes back to the front.
		if(application.readString("userId")==null||application.readString("userId").length()==0){
			finish();
		}
	}

	/**
	 * positon is stored under "position" and read back by initViews: 0 for the first record type,
	 * any other value for the second.
	 */
	public static void start(Context mContext,int positon){
		Intent intent = new Intent(mContext,ScoreRecordActivityYY.class);
		intent.putExtra("position",positon);

		mContext.startActivity(intent);
	}

}
