/*
 * Shows an agreement screen: a fixed HTML-styled subtitle above a WebView that loads a URL. The
 * constructor with arguments stores type and url in its fields and in the arguments Bundle.
 * onCreateViewLazy reads them back from the Bundle, so a fragment recreated through the empty
 * constructor still gets both values.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.webkit.WebView;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.util.WebViewShowUtils;

public class TextAgreeMentFragment extends AutoLazyFragment {
    private int type;
    private String url;

    WebView webContent;
    TextView subTitle;

    /**
     * The Bundle copy is the one that survives recreation, because the fields alone are lost when
     * the system rebuilds the fragment.
     */
    public TextAgreeMentFragment(int type, String url) {
        this.type = type;
        this.url = url;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        arguments.putString("url", url);
        setArguments(arguments);
    }

    /** The system's way back after a recreate: type and url come from the arguments. */
    public TextAgreeMentFragment() {
    }

    /**
     * Types 0 and 1 both load the url into the WebView; any other type leaves it empty below the
     * subtitle.
     */
    private void setupAgreementText(){
        subTitle.setText(Html.fromHtml("首先请您审阅<b><tt>《星河平台用户协议》、《用户隐私声明》、《设备权限说明》</tt></b>以便于我们为您提供服务！"));
        if(type == 0){
            WebViewShowUtils.loadContent(webContent,url);
        }else if(type ==1){
            WebViewShowUtils.loadContent(webContent,url);
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_text_agreement);
        // Values from the arguments overwrite the fields; if there are no arguments, the fields
        // keep whatever the constructor set.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            url = getArguments().getString("url");
        }
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        subTitle = (TextView) findViewById(R.id.tv_title2);
        webContent = (WebView) findViewById(R.id.tv_content);
        setupAgreementText();
    }
}
