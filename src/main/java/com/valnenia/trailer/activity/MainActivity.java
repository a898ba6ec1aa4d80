package com.valnenia.trailer.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valnenia.trailer.R;
import com.valnenia.trailer.databinding.ActivityMainBinding;
import com.valnenia.trailer.fragment.MainFragment;

public class MainActivity extends AppCompatActivity {
    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container_drawer_content, new MainFragment()).commit();
        }
    }
}
