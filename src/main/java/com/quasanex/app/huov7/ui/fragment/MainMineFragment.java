/*
 * Routes taps in the personal centre, by view id, to the screen each entry opens. Account
 * management and gifts first check AppLoginControl.isLoggedIn and send a logged-out user to
 * LoginActivity instead; every other entry opens without a check. Several ids share a case, so two
 * views can lead to the same screen.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.AdviceRecordActivity;
import com.quasanex.app.huov7.ui.DoScoreTaskActivity;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.MessageActivity;
import com.quasanex.app.huov7.ui.MineGiftCouponListActivityNew;
import com.quasanex.app.huov7.ui.RecommandTaskActivity;
import com.quasanex.app.huov7.ui.ScoreRankActivity;
import com.quasanex.app.huov7.ui.ScoreShopActivity;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.ui.SignInActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.view.LoadStatusView;

/**
 * The older personal-centre tab (the main screen shows MainMineFragmentNew): its entries open the
 * same screens as the new tab's, the user's own ones after a login, and the points screens (shop,
 * ranking, tasks, invite task, sign-in).
 */
public class MainMineFragment extends AutoLazyFragment {
    ImageView ivMineHead;
    RelativeLayout rlAccountManage;
    LinearLayout llMineCoupon;
    View lineMoney;
    LinearLayout llMineGift;
    RelativeLayout rlMineGameMoney;
    LinearLayout llScoreTask;
    LinearLayout llScoreShop;
    LinearLayout llScoreRank;
    LinearLayout llSetting;
    RecyclerView recyMineGame;
    LinearLayout llGotoDoTask;
    LinearLayout llGotoRecTask;
    LinearLayout llPlatformFeedback;
    ImageView ivGotoMsg;
    TextView tvNickName;
    Button btnPay;
    TextView tvMyScore;
    TextView tvCouponCount;
    TextView tvGiftCount;
    RelativeLayout rlMineSign;
    TextView tvGameAd;
    TextView tvSignAd;
    TextView tvTaskAd;
    TextView tvEarnAd;
    TextView tvShopAd;
    TextView tvRankAd;
    LoadStatusView loadview;
    LinearLayout llMineSignOption;
    LinearLayout llTgyTask;
    LinearLayout llMineGameList;

    /**
     * Ids not listed in the switch do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_account_manage:
                if (AppLoginControl.isLoggedIn()) {
                    AccountManageActivity.start(mContext);
                } else {
                    // Only an empty string is passed here, whereas the messages entry in
                    // MainNewsFragment also passes a screen name and an index.
                    LoginActivity.start(mContext, "");
                }
                break;
            case R.id.ll_mine_gift:
                if (AppLoginControl.isLoggedIn()) {
                    // Opens the list with index 0 and the title 礼包.
                    MineGiftCouponListActivityNew.start(mContext, 0, "礼包");
                } else {
                    LoginActivity.start(mContext, "");
                }
                break;
            case R.id.ll_setting:
                SettingActivity.start(mContext);
                break;
            case R.id.ll_platform_feedback:
                AdviceRecordActivity.start(mContext);
                break;
            case R.id.iv_gotoMsg:
                // Opens messages with index 3 and no login check, while the news title bar checks
                // login and passes 0.
                MessageActivity.start(mContext, 3);
                break;
            case R.id.ll_score_shop:
                ScoreShopActivity.start(mContext);
                break;
            case R.id.ll_score_rank:
                ScoreRankActivity.start(mContext);
                break;
            // Both the task entry and the "go do tasks" button open the same screen.
            case R.id.ll_score_task:
            case R.id.ll_goto_doTask:
                DoScoreTaskActivity.start(mContext);
                break;
            // The invite entry and the tgy task entry share one target.
            case R.id.ll_gotoRecTask:
            case R.id.ll_tgyTask:
                RecommandTaskActivity.start(mContext);
                break;
            // The sign row and the sign option open the same sign-in screen.
            case R.id.rl_mine_sign:
            case R.id.ll_mineSignOption:
                SignInActivity.start(mContext);
                break;
        }
    }
}
