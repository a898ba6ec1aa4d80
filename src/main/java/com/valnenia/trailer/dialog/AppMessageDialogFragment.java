package com.valnenia.trailer.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valnenia.trailer.databinding.LayoutMesssageBinding;
import com.valnenia.trailer.databinding.LayoutMesssageButtonsBinding;
import com.valnenia.trailer.model.AppMessageModel;
import com.valnenia.trailer.utility.IntentUtility;
import com.valnenia.trailer.utility.TextViewUtils;

import java.util.HashMap;

/**
 * Dialog that shows an AppMessageModel with an optional action button
 * and optional additional link buttons.
 */
public class AppMessageDialogFragment extends BaseDialogFragment<LayoutMesssageBinding> {

    /**
     * Argument key for the AppMessageModel.
     */
    public static final String APP_MESSAGE = "message";

    /**
     * Read only once, in initializeUi, so it must be set before the view is created to reach the
     * action button.
     */
    private View.OnClickListener clickListener;

    public AppMessageDialogFragment() {

    }

    /**
     * Creates a new instance of the dialog with the provided message.
     *
     * @param appMessageModel message object to be shown.
     * @return new instance of AppMessageDialogFragment with setted arguments.
     */
    public static AppMessageDialogFragment newInstance(@NonNull AppMessageModel appMessageModel) {
        Bundle args = new Bundle();
        // Stored as Serializable under APP_MESSAGE; initializeUi reads it back with the same key
        // and cast.
        args.putSerializable(APP_MESSAGE, appMessageModel);
        AppMessageDialogFragment fragment = new AppMessageDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LayoutMesssageBinding makeViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LayoutMesssageBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initializeUi(View view, Bundle savedInstanceState) {
        AppMessageModel appMessage = (AppMessageModel) requireArguments().getSerializable(APP_MESSAGE);
        TextViewUtils.setHtmlFormattedText(appMessage.getTitle(), binding.textTitle);
        TextViewUtils.setHtmlFormattedText(appMessage.getMessage(), binding.textMessage);
        binding.btnAction.setText(appMessage.getActionTitle());
        // A null or empty action title hides the button, because TextUtils.isEmpty covers both.
        binding.btnAction.setVisibility(TextUtils.isEmpty(appMessage.getActionTitle()) ? View.GONE : View.VISIBLE);
        // Cancelable messages show the close button and can be dismissed by back or an outside
        // touch; otherwise only the buttons close the dialog.
        setButtonCloseEnabled(appMessage.isCancelable());
        // The title is fully centred only when there is no close button.
        int gravity = appMessage.isCancelable() ? Gravity.CENTER_VERTICAL : Gravity.CENTER;
        binding.textTitle.setGravity(gravity);
        binding.btnClose.setOnClickListener(v -> dismiss());
        if (clickListener != null)
            binding.btnAction.setOnClickListener(clickListener);


        if (!appMessage.getAdditionalButtons().isEmpty()) {
            // Each entry supplies "name" for the label and "url" for the page to open; the dialog
            // closes after the link starts.
            for (HashMap<String, String> map : appMessage.getAdditionalButtons()) {
                LayoutMesssageButtonsBinding buttonsBinding = LayoutMesssageButtonsBinding.inflate(getLayoutInflater());
                buttonsBinding.click.setText(map.get("name"));
                buttonsBinding.getRoot().setOnClickListener(l -> {
                    IntentUtility.startWebActivity(requireActivity(), map.get("url"));
                    dismiss();
                });
                binding.viewButtons.addView(buttonsBinding.getRoot());
            }

        }
    }

    /**
     * Sets the listener of the action button.
     *
     * @param clickListener to be executed on action button click.
     */
    public void setButtonActionListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Sets close button visibility and whether the dialog will be cancelable or not.
     *
     * @param enabled to be setted.
     */
    public void setButtonCloseEnabled(boolean enabled) {
        // Uses binding, so this works only after onCreateView has run.
        binding.btnClose.setVisibility(enabled ? View.VISIBLE : View.GONE);
        setCancelable(enabled);
    }
}
