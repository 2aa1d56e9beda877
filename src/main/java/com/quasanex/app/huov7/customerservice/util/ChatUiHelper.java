/*
 * Drives the bottom input area of a chat screen: a text field, voice record button, emoji panel,
 * send button and a "more" button that opens a picture popup. create binds the helper to an
 * activity, then chained setters, each returning the helper, hand it the views; the listeners
 * these setters install read the other view fields, so all of them need to be set before the user
 * interacts. Swapping keyboard and emoji panel pins the body layout at its pixel height with
 * weight zero, puts the panel at the measured or cached keyboard height, then restores weight 1
 * after a delay.
 */
package com.quasanex.app.huov7.customerservice.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.customerservice.emoji.EmojiAdapter;
import com.quasanex.app.huov7.customerservice.emoji.EmojiBean;
import com.quasanex.app.huov7.customerservice.widget.RecordButton;
import com.lcw.library.imagepicker.ImagePicker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Android聊天布局解决方案
 *
 */
public class ChatUiHelper {
    private InputMethodManager inputManager;
    /**
     * Private preferences that cache the last positive keyboard height under soft_input_height,
     * which showPanel reads when the keyboard is down.
     */
    private SharedPreferences prefs;
    private Activity           activity;                //activity的上下文
    private LinearLayout       bodyLayout;              //内容布局
    private RelativeLayout     panelLayout;             //面板布局
    private LinearLayout       funcLayout;              //功能布局
    private LinearLayout       menuLayout;              //菜单布局
    private EditText           inputText;               //输入框
    private Button             sendButton;              //发送按钮
    private ImageView          audioToggle;             //语音开关
    private ImageView          emojiToggle;             //表情开关
    private Button             recordButton;            //录音按钮
    /**
     * Shown while the input is blank and swapped with the send button once non-blank text is
     * typed; tapping it opens the picture popup.
     */
    private View               moreView;
    private View               popupView;
    /**
     * Rebuilt by initPicSelectPopup on every showPicSelectPopup call.
     */
    private PopupWindow        popupWindow;

    //表情列表
    private List<EmojiBean>   emojis;

    /**
     * 关联一个需要处理的Activity
     */
    public static ChatUiHelper create(Activity activity) {
        ChatUiHelper instance = new ChatUiHelper();
        instance.activity = activity;
        instance.inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A fixed file name, so the cached keyboard height is shared by every helper instance and
        // kept across app launches.
        instance.prefs = activity.getSharedPreferences("com.chat.ui", Context.MODE_PRIVATE);
        return instance;
    }

    //----------------------对外公开方法-------------------

    /**
     * 设置表情列表
     */
    public ChatUiHelper setupEmojis() {
        emojis = this.loadEmojis();
        // Both views are found by id in the activity, so its content view must already contain
        // them when setupEmojis runs.
        RecyclerView emojiList = (RecyclerView) activity.findViewById(R.id.emoji_recyclerview);
        ImageView deleteFace = (ImageView) activity.findViewById(R.id.delete_face);
        deleteFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete icon acts as a backspace by sending a key-down to the field instead
                // of editing its text directly.
                inputText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
        // Seven emoji per grid row.
        emojiList.setLayoutManager(new GridLayoutManager(activity,7));

        final EmojiAdapter emojiAdapter = new EmojiAdapter(emojis);
        emojiList.setAdapter(emojiAdapter);
        emojiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int resId;

                try {
                    // The icon is looked up by position, not by the entry's id: position 0 reads
                    // mipmap field emoji1, position 6 reads emoji7.
                    Field field = R.mipmap.class.getDeclaredField("emoji" + (position+1));
                    resId = Integer.parseInt(field.get(null).toString());
                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),resId);
                    ImageSpan imageSpan = new ImageSpan(activity, bitmap);
                    // Bounds match the bitmap's pixel size, so the image is drawn at its decoded
                    // size.
                    imageSpan.getDrawable().setBounds(0,0,bitmap.getWidth(),bitmap.getHeight());
                    SpannableString spannableString = new SpannableString(emojis.get(position).getUnicode());
                    // The span covers the whole code string, e.g. 0 to 4 for a four-character
                    // code, so the field's text holds the code while the user sees the image.
                    spannableString.setSpan(imageSpan, 0, emojis.get(position).getUnicode().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // append adds the span after the existing text rather than at the cursor.
                    inputText.append(spannableString);
                } catch (Exception e) {
                }
            }
        });
        return this;
    }
    /**
     * 设置内容布局
     */
    public ChatUiHelper setBodyLayout(LinearLayout bodyLayout) {
        this.bodyLayout = bodyLayout;
        return this;
    }
    /**
     * 设置功能布局
     */
    public ChatUiHelper setFuncLayout(LinearLayout funcLayout) {

        this.funcLayout = funcLayout;

        return this;
    }
    /**
     * 显示软件盘
     */
    public void showSoftInput() {
        inputText.requestFocus();
        // Focus is requested first and the show call is posted to the field's message queue, so it
        // runs after the current event has finished.
        inputText.post(new Runnable() {
            @Override
            public void run() {
                inputManager.showSoftInput(inputText, 0);
            }
        });
    }

    /**
     * 开启layout的weight
     */
    public void restoreBodyLayoutWeight(){
        // Runs 200 ms after the call; callers pair it with resetBodyLayoutWeight so the body stays
        // at its pinned pixel height while the panel and keyboard swap, and only then gets weight
        // 1 again.
        inputText.postDelayed(new Runnable() {
            @Override
            public void run() {
                //将bodyLayout的weight还原为1
                ((LinearLayout.LayoutParams)bodyLayout.getLayoutParams()).weight = 1.0f;
            }
        }, 200);
    }
    /**
     * 关联表情开关
     */
    public ChatUiHelper setEmojiToggle(ImageView emojiToggle) {
        this.emojiToggle = emojiToggle;
        this.emojiToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                inputText.clearFocus();

                // Three cases: function row visible with menu hidden toggles the panel and
                // returns; function row hidden with menu visible switches to the function row in
                // text mode and returns; any other state falls through to show the function row in
                // text mode and then toggle the panel.
                if(funcLayout.isShown()){
                    if(funcLayout.isShown() && !menuLayout.isShown()) {
                        emojiToggle.setImageResource(R.mipmap.ic_emoji);
                        // Panel open: pin the body, close the panel and raise the keyboard, then
                        // restore the weight.
                        if (panelLayout.isShown()) {
                            resetBodyLayoutWeight();
                            hidePanel(true);
                            restoreBodyLayoutWeight();
                        } else {
                            // Keyboard open: the panel replaces it at the keyboard's height with
                            // the body pinned during the swap; with neither open, the panel just
                            // appears.
                            if (isSoftInputShown()) {
                                resetBodyLayoutWeight();
                                showPanel();
                                restoreBodyLayoutWeight();
                            } else {
                                showPanel();
                            }
                        }
                        return;
                    }
                }else{
                    if(menuLayout.isShown()){
                        //显示功能布局，隐藏菜单布局，显示输入框
                        showFuncLayout();
                        hideMenuLayout();
                        showTextInput();

                        return;
                    }
                }
                //显示功能布局，隐藏菜单布局，显示输入框
                showFuncLayout();
                hideMenuLayout();
                showTextInput();

                // Same panel toggle as the first case, now applied after the function row and text
                // input were shown.
                if (panelLayout.isShown()) {
                    resetBodyLayoutWeight();
                    hidePanel(true);
                    restoreBodyLayoutWeight();
                } else {
                    if (isSoftInputShown()) {
                        resetBodyLayoutWeight();
                        showPanel();
                        restoreBodyLayoutWeight();
                    } else {
                        showPanel();
                    }
                }
            }
        });
        return this;
    }

    /**
     * 隐藏软件盘
     */
    public void hideSoftInput() {
        inputManager.hideSoftInputFromWindow(inputText.getWindowToken(),0);
    }

    public void showPicSelectPopup(Activity activity){
        // A new popup is built on each call; showPopupAtCenter also closes the panel and keyboard
        // before showing it.
        initPicSelectPopup(activity);
        showPopupAtCenter(popupWindow,activity.getWindow().getDecorView());
    }

    //------------------------内部公共方法-----------------------------

    /**
     * 隐藏面板
     */
    public void hidePanel(boolean showKeyboard) {
        // When the panel is already hidden nothing happens, and the keyboard is not raised even if
        // showKeyboard is true.
        if (panelLayout.isShown()) {
            panelLayout.setVisibility(View.GONE);
            if (showKeyboard) {
                showSoftInput();
            }
        }
    }

    /**
     * 是否有底部虚拟按键
     */
    public boolean hasNavigationBar(@NonNull Activity activity){
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Looks for a direct child of the decor view whose resource entry name is
                // navigationBarBackground; children with id -1 (View.NO_ID) are skipped before the
                // name lookup.
                if (vp.getChildAt(i).getId() != -1 && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取底部虚拟按键高度
     */
    public int getNavigationBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int result = 0;
        Resources res = context.getResources();
        // Reads the platform dimension android:dimen/navigation_bar_height by name; getIdentifier
        // returns 0 when it is absent, and the method then returns 0.
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 阅读assets目录下json文件
     */
    public static String readAssetText(String filename, Context context) {
        StringBuilder buffer = new StringBuilder();
        try {
            InputStream in = context.getAssets().open(filename);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
            String line = "";
            // Lines are joined without their line breaks, which JSON does not need between tokens;
            // on an IOException whatever was read so far, possibly empty, is returned.
            while ((line = bufferedReader.readLine()) != null) {
                buffer.append(line);
            }
        } catch (IOException ignored) {
        }
        return buffer.toString();
    }

    /**
     * 获取键盘高度
     */
    private int computeSoftInputHeight() {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        int h = activity.getWindow().getDecorView().getRootView().getHeight();
        // The visible frame's bottom marks where uncovered window content ends, so the root height
        // minus it is the covered strip at the bottom, e.g. 2340 − 1440 = 900 px.
        int softInputHeight = h - r.bottom;

        // A navigation bar is inside that strip, so its height is taken off: 900 − 130 = 770 px of
        // keyboard.
        if (hasNavigationBar(activity)) {
            softInputHeight -= getNavigationBarHeight(activity);
        }

        // Only positive heights are cached, so a hidden keyboard does not overwrite the last good
        // value.
        if (softInputHeight > 0) {
            //保存键盘高度
            this.prefs.edit().putInt("soft_input_height", softInputHeight).apply();
        }
        return softInputHeight;
    }

    /**
     * 返回键盘是否显示
     */
    public boolean isSoftInputShown() {
        // Any nonzero measurement counts as shown; each call re-measures and may update the cached
        // height.
        return computeSoftInputHeight() != 0;
    }

    /**
     * 转换dip为px
     */
    public int dpToPx(int dp) {
        // Rounds to nearest, e.g. 270 dp at density 2.75 is 742.5 + 0.5, truncated to 743 px.
        return (int) (dp * activity.getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 显示文字输入布局
     */

    private void showTextInput(){
        // Text mode: record button gone, field visible, and the toggle shows the audio icon for
        // switching to voice.
        recordButton.setVisibility(View.GONE);
        inputText.setVisibility(View.VISIBLE);
        audioToggle.setImageResource(R.mipmap.ic_audio);
    }

    private void hideFuncLayout(){
        funcLayout.setVisibility(View.GONE);
        // Hiding the function row also puts the emoji toggle back to its emoji icon.
        emojiToggle.setImageResource(R.mipmap.ic_emoji);
    }
    private void hideMenuLayout(){
        menuLayout.setVisibility(View.GONE);
    }

    private void resetBodyLayoutWeight(){
        //让bodyLayout的weight为0，占比最小
        LinearLayout.LayoutParams bodyLayoutParams = (LinearLayout.LayoutParams) bodyLayout.getLayoutParams();
        // Freezes the body at its current pixel height and drops its weight, so a change in the
        // space below it does not resize it until restoreBodyLayoutWeight runs.
        bodyLayoutParams.height = bodyLayout.getHeight();
        bodyLayoutParams.weight = 0.0f;
    }

    /**
     * 载入表情
     * @return 包含了所有表情对象的列表
     */
    public List<EmojiBean> loadEmojis()
    {
        List<EmojiBean> emojiDatas = new ArrayList<>();
        String jsonString = this.readAssetText("emoticons.json", activity);
        try
        {
            // Reads a JSON array from assets/emoticons.json; a parse error stops the loop, and
            // entries added before it stay in the returned list.
            JSONArray jsonArray = new JSONArray(jsonString);

            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                EmojiBean emojiBean = new EmojiBean();
                // Each entry's id selects the mipmap named emoji<id>; getIdentifier yields 0 when
                // none exists, and a missing id key gives the name emoji alone.
                emojiBean.setIconResId(activity.getResources().getIdentifier("emoji" + getJsonString(jsonObject, "id"), "mipmap", activity.getPackageName()));
                emojiBean.setEmojiName(getJsonString(jsonObject, "name"));
                emojiBean.setUnicode(getJsonString(jsonObject, "code"));
                emojiDatas.add(emojiBean);
            }
        }
        catch (Exception e)
        {

        }
        return emojiDatas;
    }

    public String getJsonString(JSONObject jsonObject, String key)
    {
        try
        {
            // getString converts non-string values to text; a missing key returns an empty string
            // instead of throwing.
            return jsonObject.getString(key);
        }
        catch (Exception e)
        {
            return "";
        }

    }

    /**
     * 设置发送按钮
     */
    public ChatUiHelper setSendButton(Button sendButton) {
        this.sendButton = sendButton;
        return this;
    }

    /**
     * 设置录音按钮
     */
    public ChatUiHelper setRecordButton(RecordButton recordButton) {
        this.recordButton = recordButton;
        return this;
    }

    /**
     * 关联语音开关，在录音布局和文字输入布局之间切换
     */
    public ChatUiHelper setAudioToggle(ImageView audioToggle){
        this.audioToggle = audioToggle;
        this.audioToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible record button means voice mode is on, so a tap returns to text mode
                // with the keyboard raised; otherwise voice mode also hides the function row and
                // menu.
                if(recordButton.isShown()){
                    //显示文字消息输入布局，隐藏录音布局
                    showTextInput();
                    inputText.requestFocus();
                    showSoftInput();
                }else {
                    inputText.clearFocus();
                    //显示录音布局，隐藏文字消息输入布局
                    showRecordMode();
                    hideFuncLayout();
                    hideMenuLayout();
                }
            }
        });
        return this;
    }
    /**
     * 显示录音布局
     */
    private void showRecordMode(){
        recordButton.setVisibility(View.VISIBLE);
        inputText.setVisibility(View.GONE);
        audioToggle.setImageResource(R.mipmap.ic_keyboard);
        // With the panel open it is closed without raising the keyboard and the method returns;
        // the keyboard is hidden only when no panel was shown.
        if(panelLayout.isShown()){
            hidePanel(false);
            return;
        }
        hideSoftInput();
    }
    /**
     * 以键盘高度显示面板
     */
    private void showPanel(){

        // Measured before the keyboard is hidden, so the panel takes the keyboard's exact height
        // when it was up; otherwise the cached height is used, or 270 dp on first use with nothing
        // cached.
        int softInputHeight = computeSoftInputHeight();
        if (softInputHeight == 0) {
            softInputHeight = prefs.getInt("soft_input_height", dpToPx(270));
        }
        hideSoftInput();
        // The height goes into the existing layout params before the panel becomes visible, so the
        // next layout pass uses it.
        panelLayout.getLayoutParams().height = softInputHeight;

        panelLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示功能布局
     */
    private void showFuncLayout(){
        funcLayout.setVisibility(View.VISIBLE);
        // The emoji toggle shows the keyboard icon while the function row is visible.
        emojiToggle.setImageResource(R.mipmap.ic_keyboard);
    }

    /**
     * 设置面板布局
     */
    public ChatUiHelper setPanelLayout(RelativeLayout panelLayout) {
        this.panelLayout = panelLayout;
        return this;
    }
    /**
     * 设置菜单布局
     */
    public ChatUiHelper setMenuLayout(LinearLayout menuLayout) {
        this.menuLayout = menuLayout;
        return this;
    }

    /**
     * 设置输入框
     */
    public ChatUiHelper setInputText(EditText inputText) {
        this.inputText = inputText;
        inputText.requestFocus();

        this.inputText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // On finger lift with the panel open, the panel closes and the keyboard returns
                // with the body pinned; returning false lets the EditText still handle the touch
                // itself, such as placing the cursor.
                if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if(panelLayout.isShown()){
                        resetBodyLayoutWeight();

                        //隐藏面板，并修改表情按钮图标
                        hidePanel(true);
                        emojiToggle.setImageResource(R.mipmap.ic_emoji);

                        // restoreBodyLayoutWeight waits its own 200 ms, so the weight comes back
                        // about 400 ms after the tap.
                        inputText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                restoreBodyLayoutWeight();
                            }
                        }, 200);
                    }
                }
                return false;
            }
        });

        this.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Whitespace-only text counts as empty: "  " trims to length 0, so the more button
                // shows instead of send; sendButton and moreView must be set before typing starts.
                if (inputText.getText().toString().trim().length() > 0) {
                    sendButton.setVisibility(View.VISIBLE);
                    moreView.setVisibility(View.GONE);
                } else {
                    sendButton.setVisibility(View.GONE);
                    moreView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return this;
    }
    public ChatUiHelper setMoreView(View moreView, final Activity activity){
        this.moreView = moreView;
        this.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputText.clearFocus();
                showPicSelectPopup(activity);
            }
        });

        return this;
    }

    /**
     * 初始化选择图片或者拍照dialog
     */
    public void initPicSelectPopup(Activity activity){
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The popup is 90% of the display width, e.g. 972 px on a 1080 px screen, with its height
        // wrapping the content.
        int width = (int) (dm.widthPixels * 0.9);
        popupView = LayoutInflater.from(activity).inflate(R.layout.dialog_pic_select, null);
        popupWindow = new PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(popupView);

        // Outside touches together with focusability let a tap outside the popup dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        TextView close = (TextView) popupView.findViewById(R.id.dialog_close);
        TextView submit = (TextView) popupView.findViewById(R.id.dialog_submit);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is started from the activity given to create, not from the activity
                // passed to this method; the popup is then dismissed.
                ImagePicker.start(ChatUiHelper.this.activity);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 在指定view中心显示
     *
     * @param window     PopupWindow
     * @param attachView 指定view
     */
    public void showPopupAtCenter(PopupWindow window, View attachView) {

        // The panel and keyboard are closed first, so the popup opens over the resting layout.
        hidePanel(false);
        hideSoftInput();

        int[] location = new int[2];
        attachView.getLocationOnScreen(location);
        // Gravity.CENTER with zero offsets centers the popup in the window that holds attachView.
        window.showAtLocation(attachView, Gravity.CENTER, 0, 0);
    }
}
