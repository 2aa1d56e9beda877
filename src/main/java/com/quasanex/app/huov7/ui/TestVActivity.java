/*
 * Shows the activity_test_video layout and does no other setup.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quasanex.app.huov7.R;

public class TestVActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_video);
    }
}
