package com.galbemex.shoppingguide.page.index;

import android.support.v7.app.AppCompatActivity;

public class IndexActivity extends AppCompatActivity {
}
