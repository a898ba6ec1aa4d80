package com.valnenia.trailer.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.draberia.playerview.widget.KlPlayerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnenia.trailer.databinding.ActivityExoPlayerBinding;
import com.valnenia.trailer.model.Option;

import java.util.Collections;
import java.util.List;

/**
 * Plays the "url" extra with the headers of the option at "selected_index" of "options_json",
 * under the "title" and "subtitle" extras. The next button opens the following option.
 */
public class ExoPlayerActivity extends AppCompatActivity implements KlPlayerView.PlayerCallback {

    private ActivityExoPlayerBinding binding;
    private List<Option> options;
    private int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExoPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        options = new Gson().fromJson(intent.getStringExtra("options_json"),
                new TypeToken<List<Option>>() {
                }.getType());
        if (options == null) options = Collections.emptyList();
        selectedIndex = intent.getIntExtra("selected_index", 0);

        KlPlayerView playerView = binding.playerView;
        playerView.setTitleHeader(intent.getStringExtra("title"));
        playerView.setSubtitleHeader(intent.getStringExtra("subtitle"));
        playerView.setPlayerCallback(this);
        // The next button only moves forward, so it is off on the last option.
        playerView.setNextVideoEnabled(selectedIndex + 1 < options.size());
        if (selectedIndex < options.size()) {
            playerView.setHttpHeaders(options.get(selectedIndex).getHeaders());
        }
        playerView.setDataSource(intent.getStringExtra("url"));
    }

    /**
     * The next option opens in a new screen, whose player sends that option's headers; this one
     * finishes and releases its player.
     */
    @Override
    public void onNextButtonClick() {
        Option next = options.get(selectedIndex + 1);
        startActivity(new Intent(getIntent())
                .putExtra("url", next.getUrl())
                .putExtra("selected_index", selectedIndex + 1));
        finish();
    }

    @Override
    public void onPlayerBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.playerView.onResume();
    }

    @Override
    protected void onPause() {
        binding.playerView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        binding.playerView.release();
        super.onDestroy();
    }
}
