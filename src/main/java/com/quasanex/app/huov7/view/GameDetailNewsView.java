/*
 * Shows up to two news rows for a game, each with a category label and a title that opens the
 * article in a web page. The whole view stays hidden until setNewList gets a non-empty list. Each
 * call first hides everything, then fills row one from the first item and row two from the second.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NewsListBean;
import com.quasanex.app.huov7.ui.WebViewActivity;

import java.util.List;

public class GameDetailNewsView extends FrameLayout {
    @BindView(R.id.tv_news_type1)
    TextView tvNewsType1;
    @BindView(R.id.tv_news_content1)
    TextView tvNewsContent1;
    @BindView(R.id.ll_news_item1)
    LinearLayout llNewsItem1;
    @BindView(R.id.tv_news_type2)
    TextView tvNewsType2;
    @BindView(R.id.tv_news_content2)
    TextView tvNewsContent2;
    @BindView(R.id.ll_news_item2)
    LinearLayout llNewsItem2;

    public GameDetailNewsView(@NonNull Context context) {
        super(context);
        initView();
    }

    public GameDetailNewsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GameDetailNewsView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_game_detail_news, this);
        ButterKnife.bind(this);
        // Everything starts hidden, so the block takes no space before news arrives.
        llNewsItem1.setVisibility(GONE);
        llNewsItem2.setVisibility(GONE);
        setVisibility(GONE);
    }

    /**
     * Items after the second are ignored: a list of three fills both rows, and a list of one fills
     * only row one. A null first item leaves row one hidden while the view itself is shown.
     */
    public void setNewList(List<NewsListBean.DataBean.ListBean> list) {
        llNewsItem1.setVisibility(GONE);
        llNewsItem2.setVisibility(GONE);
        setVisibility(GONE);
        if (list != null && list.size() > 0) {
            setVisibility(VISIBLE);
            if (list.size() > 0) {
                final NewsListBean.DataBean.ListBean item = list.get(0);
                if (item != null) {
                    llNewsItem1.setVisibility(VISIBLE);
                    // Types 1, 2 and 3 get fixed labels. Any other type sets no text, so the row
                    // keeps whatever label an earlier call left.
                    int type = item.getType();
                    if (type == 1) {
                        tvNewsType1.setText("新闻");
                    } else if (type == 2) {
                        tvNewsType1.setText("活动");
                    } else if (type == 3) {
                        tvNewsType1.setText("攻略");
                    }
                    tvNewsContent1.setText(item.getTitle());
                    llNewsItem1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The article URL is the news/webdetail API path with the item id
                            // appended, so id 57 gives news/webdetail/57. The item's game id is
                            // passed as text.
                            WebViewActivity.start(v.getContext(), item.getTitle(), AppApi.getApiUrlV7("news/webdetail/" + item.getId()), "" + item.getGameid(), 0);
                        }
                    });
                }

            }
            // Row two is filled only when a second item exists, with the same type labels and
            // click handling as row one.
            if (list.size() > 1) {
                final NewsListBean.DataBean.ListBean item = list.get(1);
                if (item != null) {
                    llNewsItem2.setVisibility(VISIBLE);
                    int type = item.getType();
                    if (type == 1) {
                        tvNewsType2.setText("新闻");
                    } else if (type == 2) {
                        tvNewsType2.setText("活动");
                    } else if (type == 3) {
                        tvNewsType2.setText("攻略");
                    }
                    tvNewsContent2.setText(item.getTitle());
                    // Each call installs a new listener, replacing the one from an earlier list.
                    llNewsItem2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WebViewActivity.start(v.getContext(), item.getTitle(), AppApi.getApiUrlV7("news/webdetail/" + item.getId()), "" + item.getGameid(), 0);
                        }
                    });
                }

            }

        }
    }

}
