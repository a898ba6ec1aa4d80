package com.valnenia.trailer.activity;

import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.draberia.playerview.widget.KlPlayerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnenia.trailer.databinding.ActivityExoPlayerBinding;
import com.valnenia.trailer.dialog.OptionsDialogFragment;
import com.valnenia.trailer.model.Option;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Plays the "url" extra with the headers of the option at "selected_index" of "options_json",
 * under the "title" and "subtitle" extras. The next button opens the following option, PiP
 * shrinks the screen to picture-in-picture, and Cast hands the video to Web Video Cast.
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
        // An absent extra makes Gson return null, which is replaced by an empty list. Malformed
        // JSON throws.
        options = new Gson().fromJson(intent.getStringExtra("options_json"),
                new TypeToken<List<Option>>() {
                }.getType());
        if (options == null) options = Collections.emptyList();
        // Defaults to the first option.
        selectedIndex = intent.getIntExtra("selected_index", 0);

        KlPlayerView playerView = binding.playerView;
        playerView.setTitleHeader(intent.getStringExtra("title"));
        playerView.setSubtitleHeader(intent.getStringExtra("subtitle"));
        playerView.setPlayerCallback(this);
        // The next button only moves forward, so it is off on the last option.
        playerView.setNextVideoEnabled(selectedIndex + 1 < options.size());
        playerView.setHttpHeaders(selectedHeaders());
        playerView.setDataSource(intent.getStringExtra("url"));
    }

    /** The headers of the option at "selected_index"; none when the index is past the list. */
    private Map<String, String> selectedHeaders() {
        return selectedIndex < options.size() ? options.get(selectedIndex).getHeaders() : null;
    }

    /**
     * The next option opens in a new screen, whose player sends that option's headers; this one
     * finishes and releases its player.
     */
    @Override
    public void onNextButtonClick() {
        // Reached only while the next button is enabled, that is when selectedIndex + 1 <
        // options.size(). The copied intent keeps options_json, title and subtitle, and only url
        // and selected_index change.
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
    public void onPipClick() {
        // Picture-in-picture needs API 26. On older devices the click does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // The controller is hidden while the window is shrunk and shown again on return.
        if (isInPictureInPictureMode) {
            binding.playerView.hideController();
        } else {
            binding.playerView.showController();
        }
    }

    /** Without the cast app installed, its store page opens. */
    @Override
    public void onCastClick() {
        String cast = OptionsDialogFragment.APPS.WEB_VIDEO_CAST_PACKAGE;
        // The cast app receives the file name, the url and the selected option's headers.
        if (OptionsDialogFragment.isPackageInstalled(this, cast)) {
            Intent intent = getIntent();
            OptionsDialogFragment.startApplicationUrl(this, cast,
                    OptionsDialogFragment.getFileName(intent.getStringExtra("title"), intent.getStringExtra("subtitle")),
                    intent.getStringExtra("url"), selectedHeaders());
        } else {
            OptionsDialogFragment.startPlayStoreDownload(this, cast);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the player in step with the activity lifecycle.
        binding.playerView.onResume();
    }

    @Override
    protected void onPause() {
        // In picture-in-picture a video that was playing when PiP was pressed goes on.
        boolean inPictureInPicture = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode();
        if (!inPictureInPicture || !binding.playerView.isPlaying()) {
            binding.playerView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the activity is torn down.
        binding.playerView.release();
        super.onDestroy();
    }
}
