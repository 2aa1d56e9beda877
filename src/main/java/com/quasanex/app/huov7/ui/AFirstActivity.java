/*
 * Routes app launch based on whether the stored "AgreementId" value equals the fixed key string. A
 * match opens StartActivity and closes this screen; otherwise AgreementActivity opens. Both routes
 * pass on the incoming "chat" extra.
 */
package com.quasanex.app.huov7.ui;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;

public class AFirstActivity extends ImmerseActivity {
    private String chat = "";
    private AileApplication app;
    private String AgreementIdKey = "AgreementId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (AileApplication)getApplication();
        ButterKnife.bind(this);
        Intent intent = getIntent();
        chat = intent.getStringExtra("chat");
        checkAgreement();

    }

    private void checkAgreement() {
        // Only the matching branch calls finish; the agreement branch leaves this activity on the
        // back stack.
        if(app.readString("AgreementId")!=null&&app.readString("AgreementId").equals(AgreementIdKey)){
            Intent intent = new Intent(this, StartActivity.class);
            intent.putExtra("chat",chat);
            startActivity(intent);
            finish();
        }else{
            AgreementActivity.start(this,chat);
        }
    }

}
