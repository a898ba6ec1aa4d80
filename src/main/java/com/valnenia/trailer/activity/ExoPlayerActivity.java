package com.valnenia.trailer.activity;

import androidx.appcompat.app.AppCompatActivity;

public class ExoPlayerActivity extends AppCompatActivity {
}
