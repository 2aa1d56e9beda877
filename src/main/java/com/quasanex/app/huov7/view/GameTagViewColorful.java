/*
 * Renders up to six game-type labels as white text on coloured blocks, split over two
 * TagFlowLayout rows of three, and swallows all touches so the labels are display-only. initView
 * creates and stacks both rows. setGameType splits the comma-separated input and installs an
 * adapter on each row. Both adapters share the colorResIds table, with the second row offset by
 * three so each of the six positions gets its own colour.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class GameTagViewColorful extends LinearLayout {
    private TagFlowLayout firstFlowLayout;
    private TagFlowLayout secondFlowLayout;
    private LayoutInflater inflater;
    /**
     * Six colours indexed by overall tag position: row one uses entries 0 to 2 and row two entries
     * 3 to 5. Every lookup stays in range because each row holds at most three tags.
     */
    private int colorResIds[]={R.color.class_color4,R.color.class_color1,R.color.class_color2
            ,R.color.class_color3,R.color.class_color5,R.color.class_color6};
    public GameTagViewColorful(Context context) {
        super(context);
        initView();
    }

    public GameTagViewColorful(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GameTagViewColorful(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Entries are shown as given, with no colon splitting. Example: "a,b,c,d,e,f,g" puts a, b and
     * c in row one, d, e and f in row two, and drops g.
     */
    public void setGameType(String gameTypeName) {
        String[] strType;
        if(TextUtils.isEmpty(gameTypeName)){
            // Both rows are cleared on empty or null input; empty adapters are then installed for
            // each.
            firstFlowLayout.removeAllViews();
            secondFlowLayout.removeAllViews();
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
            if(i<3){
                mlistTagChild.add(strType[i]);
            }else if(i<6){
                mlistTagChild2.add(strType[i]);
            }
        }
        firstFlowLayout.setAdapter(new TagAdapter<String>(mlistTagChild) {

            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView textView = (TextView) inflater.inflate(
                        R.layout.item_game_tag_child, firstFlowLayout, false);
                        textView.setText(tag);
                        textView.setTextColor(Color.WHITE);
                        // Here position runs from 0 to 2, so row one uses the first three colours.
                        textView.setBackgroundColor(getResources().getColor(colorResIds[position]));
                return textView;
            }
        });

        // The 10 px top padding separates the second row from the first, and it is applied even
        // when that row is empty.
        secondFlowLayout.setPadding(0,10,0,0);
        secondFlowLayout.setAdapter(new TagAdapter<String>(mlistTagChild2) {

            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView textView = (TextView) inflater.inflate(
                        R.layout.item_game_tag_child, secondFlowLayout, false);
                textView.setText(tag);
                textView.setTextColor(Color.WHITE);
                // Adds 3 to the row-local position, so d, at position 0 in row two, gets
                // colorResIds[3].
                textView.setBackgroundColor(getResources().getColor(colorResIds[position+3]));
                return textView;
            }
        });
    }

    private void initView() {
        inflater=LayoutInflater.from(getContext());
        firstFlowLayout= (TagFlowLayout) inflater.inflate(R.layout.item_game_tag_view, this, false);
        // Both rows come from the same layout and are stacked vertically in the order they are
        // added below.
        secondFlowLayout= (TagFlowLayout) inflater.inflate(R.layout.item_game_tag_view, this, false);
        View view=inflater.inflate(R.layout.item_game_tag_child, firstFlowLayout, false);
        view.measure(0,0);
        Log.e("hongliang","measuredHeight="+view.getMeasuredHeight());
        setOrientation(LinearLayout.VERTICAL);
        addView(firstFlowLayout);
        addView(secondFlowLayout);
        ButterKnife.bind(this);
    }

    /**
     * 该View禁止触摸事件
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super means neither this view nor its tags ever see the
        // touch; the event is reported as unhandled and is handed back to the parent.
        return false;
    }
}
