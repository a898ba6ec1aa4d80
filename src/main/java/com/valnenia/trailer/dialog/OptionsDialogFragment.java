/*
 * Shows a two-step picker dialog built from a JSON string passed in as a fragment argument. First
 * it lists apps or in-app players (modes), then the players or sources for the chosen mode.
 * initializeUi parses the JSON and builds the mode list with getListFromType. A mode click swaps
 * the same RecyclerView's adapter from ModeDialogAdapter to PlayerDialogAdapter. A player click
 * then opens an in-app activity, hands the URL to an external app by an ACTION_VIEW intent, or
 * offers a Play Store link when that app is missing. title and subtitle are kept as fields because
 * the player step reads them after parsing.
 */
package com.valnenia.trailer.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnenia.trailer.R;
import com.valnenia.trailer.activity.ExoPlayerActivity;
import com.valnenia.trailer.activity.WebviewActivity;
import com.valnenia.trailer.adapter.BaseAdapter;
import com.valnenia.trailer.ads.DelayInterstitialClickListener;
import com.valnenia.trailer.databinding.LayoutDialogOptionsBinding;
import com.valnenia.trailer.databinding.RowOptionBinding;
import com.valnenia.trailer.databinding.RowPlayerBinding;
import com.valnenia.trailer.model.ActionType;
import com.valnenia.trailer.model.Mode;
import com.valnenia.trailer.model.Option;
import com.valnenia.trailer.utility.ItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class OptionsDialogFragment extends BaseDialogFragment<LayoutDialogOptionsBinding> {
    /**
     * Argument key under which newInstance stores the raw JSON and initializeUi reads it back.
     */
    public static final String RESPONSE = "JSON_DATA";
    /**
     * Set while parsing in initializeUi and read later by PlayerDialogAdapter clicks, for the
     * ExoPlayer extras and the download file name.
     */
    private String title, subtitle;

    /**
     * Factory for the dialog; the JSON needs success, action_type, title, subtitle and players, or
     * initializeUi shows an error and dismisses.
     */
    public static OptionsDialogFragment newInstance(String jsonData) {
        Bundle bundle = new Bundle();
        bundle.putString(RESPONSE, jsonData);
        OptionsDialogFragment dialogFragment = new OptionsDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    protected LayoutDialogOptionsBinding makeViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LayoutDialogOptionsBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initializeUi(View root, Bundle savedInstanceState) {
        try {
            JSONObject object = new JSONObject(requireArguments().getString(RESPONSE));
            // A missing or false success flag shows the generic load error and closes the dialog
            // without building any list.
            if (object.optBoolean("success")) {
                // action_type must match an ActionType constant name exactly, including case; any
                // other value ends in the catch below.
                ActionType actionType = ActionType.valueOf(object.optString("action_type"));
                // Absent flags default to web player off, ExoPlayer on, ADM off and 1DM on; with
                // these defaults a PLAY request yields one in-app entry with option 2, plus MX
                // Player and VLC.
                boolean isWebPlayerEnable = object.optBoolean("web_player", false);
                boolean isExoPlayerEnable = object.optBoolean("exo_player", true);
                boolean isAdmEnable = object.optBoolean("adm_down", false);
                boolean isIdmEnable = object.optBoolean("idm_down", true);
                List<Mode> options = getListFromType(requireContext(), actionType, isWebPlayerEnable, isExoPlayerEnable, isAdmEnable, isIdmEnable);

                // getString throws JSONException when title or subtitle is absent, and the catch
                // turns that into a toast and dismissal; optString below instead falls back to the
                // localized loading text.
                title = object.getString("title");
                subtitle = object.getString("subtitle");
                String loadingTitle = object.optString("alert_message", getString(R.string.loading_players2));
                String jsonPlayers = object.getJSONArray("players").toString();

                // Desserializar a string para uma lista de Option
                Gson gson = new Gson();
                // The TypeToken keeps the generic element type, so Gson builds Option objects
                // rather than maps.
                List<Option> playerArray = gson.fromJson(jsonPlayers, new TypeToken<List<Option>>() {
                }.getType());
                binding.textName.setAllCaps(false);
                binding.textName.setText(title);
                // Only a non-empty subtitle is shown; the title's bottom padding (in pixels) is
                // reduced so the two lines sit together.
                if (!TextUtils.isEmpty(subtitle)) {
                    binding.textName.setPadding(12, 12, 12, 4);
                    binding.textSubtitle.setText(subtitle);
                    binding.textSubtitle.setVisibility(View.VISIBLE);
                }
                binding.tvLoading.setText(loadingTitle);
                // Mode step: clicking a row replaces this RecyclerView's adapter with the player
                // list for that mode instead of opening a new screen.
                binding.rvOptions.setAdapter(new ModeDialogAdapter(options, (mode, i) -> {
                    // Hidden during the adapter swap and shown again at the end of the callback.
                    binding.rvOptions.setVisibility(View.INVISIBLE);

                    // Only PLAY into one of this app's own players shows every entry. Every other
                    // case (external apps, downloads, casting) shows just the first server_count
                    // entries, default 1; for example five players with server_count 2 give the
                    // first two.
                    if (!(actionType.equals(ActionType.PLAY) && mode.getPackageName().equals(requireContext().getPackageName()))){
                        List<Option> playersOrChannels = divideList(playerArray, object.optInt("server_count", 1));
                        binding.rvOptions.setAdapter(new PlayerDialogAdapter(mode, playersOrChannels));
                    } else {
                        binding.rvOptions.setAdapter(new PlayerDialogAdapter(mode, playerArray));
                    }

                    binding.rvOptions.setVisibility(View.VISIBLE);
                }));

                binding.rvOptions.setVisibility(View.VISIBLE);
            } else {
                showMessage(getString(R.string.error_to_load_player));
                dismiss();
            }
        } catch (JSONException | IllegalArgumentException e) {
            showMessage(e.getMessage());
            dismiss();
        }
    }

    private List<Option> getFormattedPlayers(List<Option> playerArray, boolean shouldRefactorOptions, String actionType) {
        if (shouldRefactorOptions && actionType.equals("PLAY")) {
            List<Option> formattedOptions = new ArrayList<>();
            Set<String> uniqueUrls = new HashSet<>();

            for (Option option : playerArray) {
                if (!uniqueUrls.contains(option.getUrl())) {
                    uniqueUrls.add(option.getUrl());
                    formattedOptions.add(option);
                }
            }
            return formattedOptions;
        } else {
            return playerArray;
        }
    }

    /**
     * Hands a URL to one specific app as video content; if no activity can take it, for example
     * because the package is absent, the exception message is toasted instead of crashing.
     */
    public static void startApplicationUrl(Context context, String packageName, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage(packageName);

            intent.setDataAndType(Uri.parse(url), "video/*");
            intent.putExtra("secure_uri", true);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the suggested download name: "Movie" with "Ep 1" gives "Movie Ep 1.mp4", while a null
     * or empty subtitle gives "Movie.mp4".
     */
    public static String getFileName(String title, String subtitle) {
        if (!TextUtils.isEmpty(subtitle)) {
            title += " " + subtitle;
        }
        return title + ".mp4";
    }

    /**
     * Like the shorter overload, but also passes the display title. When there are headers, it
     * copies each one into a Bundle sent under the browser headers extra, so the target app can
     * receive them.
     */
    public static void startApplicationUrl(Activity context, String packageName, String filename, String url, Map<String, String> headers) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage(packageName);

            intent.setDataAndType(Uri.parse(url), "video/*");
            intent.putExtra("title", filename);
            intent.putExtra("secure_uri", true);

            Bundle bundle = new Bundle();
            if (headers != null && !headers.isEmpty()) {
                for (String key : headers.keySet()) {
                    bundle.putString(key, headers.get(key));
                }
                intent.putExtra("com.android.browser.headers", bundle);
            }

            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Display names, icons and package ids of the external apps offered as modes; the package ids
     * are what isPackageInstalled checks and what the intents target.
     */
    public interface APPS {
        int ADM_ICON = R.drawable.img_adm;
        String ADM_NAME = "ADM Download Manager";
        String ADM_PACKAGE = "com.dv.adm";
        int IDM_ICON = R.drawable.img_1dm;
        String IDM_NAME = "1DM Download Manager";
        String IDM_PACKAGE = "idm.internet.download.manager";
        int WEB_VIDEO_CAST_ICON = R.drawable.img_web_video_cast;
        String WEB_VIDEO_CAST_NAME = "Web Video Cast";
        String WEB_VIDEO_CAST_PACKAGE = "com.instantbits.cast.webvideo";
        int MX_PLAYER_ICON = R.drawable.img_mx_player;
        String MX_PLAYER_NAME = "MX Player";
        String MX_PLAYER_PACKAGE = "com.mxtech.videoplayer.ad";
        int VLC_ICON = R.drawable.img_vlc;
        String VLC_NAME = "VLC";
        String VLC_PACKAGE = "org.videolan.vlc";
    }

    /**
     * Relies on getPackageInfo throwing NameNotFoundException for an unknown package; if the call
     * returns, the package counts as installed.
     */
    public static boolean isPackageInstalled(Context context, String targetPackage) {
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(targetPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    /**
     * Opens the Play Store web details URL for the package through ACTION_VIEW, which the store
     * app or a browser can handle; failures are toasted.
     */
    public static void startPlayStoreDownload(Context context, String packageName) {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName)));
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns a prefix of at most desiredSize items. When desiredSize is at least the size, the
     * same list instance is returned, not a copy; zero or a negative size gives an empty list for
     * a non-empty input.
     */
    public static <T> List<T> divideList(List<T> originalList, int desiredSize) {
        if (desiredSize >= originalList.size()) {
            return originalList;
        }

        List<T> dividedList = new ArrayList<>();
        for (int i = 0; i < desiredSize; i++) {
            dividedList.add(originalList.get(i));
        }

        return dividedList;
    }

    /**
     * First-step adapter: one row per Mode, showing its title and icon.
     */
    public class ModeDialogAdapter extends BaseAdapter<RowOptionBinding, Mode> {

        private final ItemClickListener<Mode> clickListener;

        public ModeDialogAdapter(List<Mode> items, ItemClickListener<Mode> clickListener) {
            super(items);

            this.clickListener = clickListener;
        }

        @Override
        protected RowOptionBinding makeViewBinding(LayoutInflater inflater, ViewGroup container) {
            return RowOptionBinding.inflate(inflater, container, false);
        }

        @Override
        protected void bindView(RowOptionBinding binding, Mode mode, int position) {
            binding.textTitle.setText(mode.getTitle());
            binding.imgIcon.setImageResource(mode.getIcon());

            // The click goes through DelayInterstitialClickListener, which is given the hosting
            // activity, before it reaches the listener passed in from initializeUi.
            binding.getRoot().setOnClickListener(new DelayInterstitialClickListener(requireActivity(),
                v -> clickListener.onItemClick(mode, position)));
        }
    }

    /**
     * Builds the first-step choices. DOWNLOAD lists ADM and/or 1DM according to their flags, and
     * the list is empty when both are off. CAST and CAST_CHANNEL give only Web Video Cast. Every
     * other type gets in-app players plus MX Player and VLC.
     */
    public static List<Mode> getListFromType(Context ctx, ActionType actionType, boolean isWebPlayer, boolean isExoPlayer, boolean isAdm, boolean isIdm) {
        if (actionType.equals(ActionType.DOWNLOAD)) {
            List<Mode> downloadOptions = new ArrayList<>();
            if (isAdm) {
                downloadOptions.add(new Mode(APPS.ADM_NAME, APPS.ADM_ICON, APPS.ADM_PACKAGE));
            }
            if (isIdm) {
                downloadOptions.add(new Mode(APPS.IDM_NAME, APPS.IDM_ICON, APPS.IDM_PACKAGE));
            }
            return downloadOptions;
        } else if (actionType.equals(ActionType.CAST) || actionType.equals(ActionType.CAST_CHANNEL)) {
            return Collections.singletonList(new Mode(APPS.WEB_VIDEO_CAST_NAME, APPS.WEB_VIDEO_CAST_ICON, APPS.WEB_VIDEO_CAST_PACKAGE));
        } else {
            // In-app entries use this app's package name, and their last argument is the option
            // PlayerDialogAdapter checks: 1 opens WebviewActivity, any other value opens
            // ExoPlayerActivity.
            if (isWebPlayer && isExoPlayer) {
                return Arrays.asList(new Mode(ctx.getString(R.string.player_internal_1), R.mipmap.ic_launcher_round, ctx.getPackageName(), 1),
                        new Mode(ctx.getString(R.string.player_internal_2), R.mipmap.ic_launcher_round, ctx.getPackageName(), 2),
                        new Mode(APPS.MX_PLAYER_NAME, APPS.MX_PLAYER_ICON, APPS.MX_PLAYER_PACKAGE),
                        new Mode(APPS.VLC_NAME, APPS.VLC_ICON, APPS.VLC_PACKAGE)
                );
            } else if (isWebPlayer && !isExoPlayer) {
                return Arrays.asList(new Mode(ctx.getString(R.string.player_internal_1), R.mipmap.ic_launcher_round, ctx.getPackageName(), 1),
                        new Mode(APPS.MX_PLAYER_NAME, APPS.MX_PLAYER_ICON, APPS.MX_PLAYER_PACKAGE),
                        new Mode(APPS.VLC_NAME, APPS.VLC_ICON, APPS.VLC_PACKAGE)
                );
            } else if (isExoPlayer && !isWebPlayer) {
                // When only ExoPlayer is on, the single in-app entry keeps the first label but
                // carries option 2, so it opens ExoPlayerActivity.
                return Arrays.asList(new Mode(ctx.getString(R.string.player_internal_1), R.mipmap.ic_launcher_round, ctx.getPackageName(), 2),
                        new Mode(APPS.MX_PLAYER_NAME, APPS.MX_PLAYER_ICON, APPS.MX_PLAYER_PACKAGE),
                        new Mode(APPS.VLC_NAME, APPS.VLC_ICON, APPS.VLC_PACKAGE)
                );
            } else {
                // With both flags off, the list is the same as with both on.
                return Arrays.asList(new Mode(ctx.getString(R.string.player_internal_1), R.mipmap.ic_launcher_round, ctx.getPackageName(), 1),
                        new Mode(ctx.getString(R.string.player_internal_2), R.mipmap.ic_launcher_round, ctx.getPackageName(), 2),
                        new Mode(APPS.MX_PLAYER_NAME, APPS.MX_PLAYER_ICON, APPS.MX_PLAYER_PACKAGE),
                        new Mode(APPS.VLC_NAME, APPS.VLC_ICON, APPS.VLC_PACKAGE));
            }
        }
    }

    /**
     * Second-step adapter; what a row click does depends on the Mode chosen in the first step.
     */
    private class PlayerDialogAdapter extends BaseAdapter<RowPlayerBinding, Option> {
        private final Mode mode;

        public PlayerDialogAdapter(Mode mode, List<Option> players) {
            super(players);
            this.mode = mode;
        }

        @Override
        protected RowPlayerBinding makeViewBinding(LayoutInflater inflater, ViewGroup container) {
            return RowPlayerBinding.inflate(inflater, container, false);
        }

        @Override
        protected void bindView(RowPlayerBinding binding, Option option, int position) {
            Context context = binding.getRoot().getContext();

            binding.textTitle.setText(option.getName());
            binding.textLanguage.setText(option.getLang());
            binding.textLanguage.setBackground(getBackgroundLanguage(context, option.getLang()));

            binding.getRoot().setOnClickListener(view -> {
                // A mode whose package is this app means playback inside the app; any other
                // package sends the URL to that external app.
                if (mode.getPackageName().equals(requireContext().getPackageName())) {
                    Bundle bundle = new Bundle();
                    if(mode.getOption() == 1){
                        // Option 1 loads the embed page rather than the direct url, in
                        // WebviewActivity.
                        bundle.putString("url", option.getEmbed());
                        startActivityWithArguments(bundle, WebviewActivity.class, false);
                    } else {
                        // Unlike the web view, ExoPlayerActivity also receives both titles, a
                        // JSON-serialized list and the clicked row's position.
                        bundle.putString("title", title);
                        bundle.putString("subtitle", subtitle);
                        bundle.putString("url", option.getUrl());
                        bundle.putString("options_json", new Gson().toJson(list));
                        bundle.putInt("selected_index", position);
                        startActivityWithArguments(bundle, ExoPlayerActivity.class, false);
                    }
                } else {
                    // A missing app gets an install prompt whose positive button opens its store
                    // page.
                    if (isPackageInstalled(requireActivity(), mode.getPackageName())) {
                        String filename = getFileName(title, subtitle);
                        startApplicationUrl(requireActivity(), mode.getPackageName(), filename, option.getUrl(), option.getHeaders());
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                        builder.setIcon(mode.getIcon());
                        builder.setTitle(mode.getTitle() + " não detectado");
                        builder.setMessage("Para prosseguir, você precisa instalar o aplicativo, instale e volte aqui");
                        builder.setCancelable(true);
                        builder.setPositiveButton("Instalar", (dialogInterface, which) -> startPlayStoreDownload(view.getContext(), mode.getPackageName()));
                        builder.create().show();
                    }
                }
                // Runs after every branch, so the picker closes whether a player started or only
                // the install prompt was shown.
                dismiss();
            });
        }
    }

    /**
     * Picks a label color by language tag, ignoring case: LEG or LEGENDADO is blue, DUB or DUBLADO
     * is green, anything else is orange. A new drawable is built on each call, so rows never share
     * one background instance.
     */
    public static GradientDrawable getBackgroundLanguage(Context ctx, String lang) {
        final int color;
        if (lang.equalsIgnoreCase("LEG") || lang.equalsIgnoreCase("LEGENDADO")) {
            color = android.R.color.holo_blue_dark;
        } else if (lang.equalsIgnoreCase("DUB") || lang.equalsIgnoreCase("DUBLADO")) {
            color = android.R.color.holo_green_dark;
        } else {
            color = android.R.color.holo_orange_dark;
        }
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8); // Defina o raio do canto como desejado
        background.setColor(ContextCompat.getColor(ctx, color));
        return background;
    }
}
