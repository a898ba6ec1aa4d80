package com.valnenia.trailer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import com.valnenia.trailer.R;

/**
 * Base DialogFragment that helps creating dialogs with simple structure.
 *
 * @param <B> Binding
 */
public abstract class BaseDialogFragment<B extends ViewBinding> extends DialogFragment {

    /**
     * Assigned in onCreateView and null before it; subclasses use it in initializeUi.
     */
    protected B binding;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), getTheme());
        Window window = dialog.getWindow();

        // A double keeps the fractions of halving and of the 0.9 factor until the final cast.
        // Landscape 2400x1080 gives 1200, then 1080 px; portrait 1080x2400 gives 972 px.
        double width = requireContext().getResources().getDisplayMetrics().widthPixels;
        int height = requireContext().getResources().getDisplayMetrics().heightPixels;
        // In landscape only half the screen width is used, so the dialog does not stretch across a
        // wide display.
        if (width > height)
            width /= 2;

        int dialogWidth = (int) (width * 0.9);

        WindowManager.LayoutParams layoutParams = window.getAttributes();

        layoutParams.width = dialogWidth;
        // Only the width is fixed; the height follows the content.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built before onViewCreated, so binding is ready when initializeUi runs.
        binding = makeViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses set up their views here, once the view exists and binding is set.
        initializeUi(view, savedInstanceState);
    }

    /**
     * Exhibit a toast message.
     *
     * @param message to be showed.
     */
    protected void showMessage(String message) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts a new activity with a custom bundle passed to it.
     *
     * @param args      passed to the activity.
     * @param activityClass the activity to be started.
     * @param finishCurrent whether the current activity is finished afterwards.
     */
    protected void startActivityWithArguments(Bundle args, Class<? extends Activity> activityClass, boolean finishCurrent) {
        Intent intent = new Intent(requireActivity(), activityClass);
        intent.putExtras(args);
        startActivity(intent);
        // Finishing comes after startActivity, so the new activity is launched from the running
        // one.
        if (finishCurrent) {
            requireActivity().finish();
        }
    }

    @Override
    public int getTheme() {
        // Every subclass uses this theme for the Dialog built in onCreateDialog unless it
        // overrides getTheme.
        return R.style.BottomSheetDialogTheme;
    }

    /**
     * Method that must be overridden, should be used as onCreate.
     *
     * @param view               The View returned by onCreateView(LayoutInflater, ViewGroup, Bundle)
     * @param savedInstanceState object containing the activity's previous state, if non-null.
     */
    protected abstract void initializeUi(View view, Bundle savedInstanceState);

    /**
     * Method that must be overridden, inflate the xml layout file.
     *
     * @param inflater  layout inflater.
     * @param container The parent view that the fragment's UI should be attached to.
     * The fragment should not add the view itself, but this can be used to generate
     * the LayoutParams of the view.
     * @return ViewBinding object.
     */
    protected abstract B makeViewBinding(LayoutInflater inflater, ViewGroup container);
}
