/*
 * Shows a ranking screen whose body is a MainGameFragmentNew built from a type id and a rank type
 * passed in the launching Intent. start() clears the fragment's shared static filterKey and packs
 * both values as extras. onCreate inflates the layout and binds views, then setupViews styles the
 * toolbar and reads the extras back. It then puts the fragment into the R.id.fl container. Both
 * the toolbar back area and the iv_titleLeft view close the screen.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.MainGameFragmentNew;

public class RankTypeActivity extends ImmerseActivity {


    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.common_toolbar_back)
    RelativeLayout common_toolbar_back;
    @BindView(R.id.common_toolbar_title)
    TextView common_toolbar_title;
    @BindView(R.id.tv_service_tousu)
    TextView tv_service_tousu;
    private String typeId = "";
    private int rankType;
    public static void start(Context context, String typeId, int rankType) {
        // Resetting the shared static field before launch means the fragment created here does not
        // start with a filter value left over from an earlier use.
        MainGameFragmentNew.filterKey = "";
        Intent intent = new Intent(context, RankTypeActivity.class);
        // The keys "typeid" and "rank_type" must match the ones read back in setupViews, or the
        // fragment gets the defaults instead.
        intent.putExtra("typeid", typeId);
        intent.putExtra("rank_type", rankType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_money);
        // Binding has to follow setContentView so the bound ids exist in the inflated layout;
        // setupViews relies on the bound fields being non-null.
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        ll_parent.setVisibility(View.VISIBLE);
        ll_parent.setBackgroundResource(R.mipmap.title_bk_red);
        common_toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        common_toolbar_title.setText("排行榜");
        tv_service_tousu.setVisibility(View.GONE);
        // getStringExtra returns null when the extra is absent, so the check below normalises it
        // to an empty string before it reaches newInstance.
        typeId = getIntent().getStringExtra("typeid");
        // A launch without "rank_type" falls back to 0.
        rankType = getIntent().getIntExtra("rank_type", 0);
        if (typeId == null) {
            typeId = "";
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out whatever fragment already sits in R.id.fl instead of stacking another
        // one; the third argument 1 is passed as a fixed value.
        transaction.replace(R.id.fl, MainGameFragmentNew.newInstance(typeId, rankType, 1));
        transaction.commit();
    }

    /**
     * Wired through the generated RankTypeActivity_ViewBinding, which forwards debounced clicks on
     * iv_titleLeft here.
     */
    @OnClick(R.id.iv_titleLeft)
    public void onClick() {
        finish();
    }
}
