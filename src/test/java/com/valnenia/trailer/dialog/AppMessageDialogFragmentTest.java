/*
 * Tests the message dialog built from an AppMessageModel parsed from JSON. HTML in the title and
 * message shows as plain text with styling. The action button runs the listener set on the dialog,
 * and each extra link button opens WebviewActivity and dismisses the dialog. The cancelable flag
 * decides both whether the close button shows and whether the dialog can be cancelled.
 */
package com.valnenia.trailer.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.valnenia.trailer.R;
import com.valnenia.trailer.activity.MainActivity;
import com.valnenia.trailer.activity.WebviewActivity;
import com.valnenia.trailer.model.AppMessageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class AppMessageDialogFragmentTest {
    /**
     * Initialised per test, since JUnit makes a new test instance for each test method.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Sets the listener before show, then idles the main looper so the fragment's view exists
     * before any requireView call.
     */
    private AppMessageDialogFragment show(String json, View.OnClickListener actionListener) {
        AppMessageDialogFragment dialog = AppMessageDialogFragment.newInstance(new Gson().fromJson(json, AppMessageModel.class));
        dialog.setButtonActionListener(actionListener);
        dialog.show(activity.getSupportFragmentManager(), "message");
        // show commits the fragment transaction asynchronously, and idling runs it.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void showsHtmlTextActionCloseAndLinkButtonsThatOpenTheWebPlayer() {
        AtomicBoolean actionClicked = new AtomicBoolean();
        // Gson's lenient parsing accepts the single quotes and unquoted names, and the JSON escape
        // \n becomes a real newline in the message.
        AppMessageDialogFragment dialog = show("{title: '<b>Aviso</b>', message: 'Linha 1\\n<i>Linha 2</i>',"
                + " actionTitle: 'Atualizar', cancelable: true,"
                + " additionalButtons: [{name: 'Site', url: 'http://127.0.0.1/site'}]}", v -> actionClicked.set(true));
        View root = dialog.requireView();
        assertEquals("Aviso", root.<android.widget.TextView>findViewById(R.id.text_title).getText().toString());
        // Tags are dropped from the shown text while the newline stays.
        assertEquals("Linha 1\nLinha 2", root.<android.widget.TextView>findViewById(R.id.text_message).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_close).getVisibility());
        assertTrue(dialog.isCancelable());

        root.findViewById(R.id.btn_action).performClick();
        assertTrue(actionClicked.get());

        ViewGroup buttons = root.findViewById(R.id.view_buttons);
        // One additional button in the JSON gives one row.
        assertEquals(1, buttons.getChildCount());
        assertEquals("Site", buttons.getChildAt(0).<android.widget.TextView>findViewById(R.id.click).getText().toString());
        // The click goes to the row itself, while its label sits in the child R.id.click.
        buttons.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1/site", intent.getStringExtra("url"));
        // Opening the link also removes the dialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("message"));
    }

    @Test
    public void closeButtonDismissesAndNonCancelableMessageHidesCloseAndEmptyAction() {
        // With no actionTitle the action button is hidden; the listener is null here.
        AppMessageDialogFragment dialog = show("{title: 'T', message: 'M', cancelable: true}", null);
        View root = dialog.requireView();
        assertEquals(View.GONE, root.findViewById(R.id.btn_action).getVisibility());
        root.findViewById(R.id.btn_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("message"));

        // An empty actionTitle also hides the action, and the missing cancelable parses as false,
        // so the close button is hidden and the dialog cannot be cancelled.
        dialog = show("{title: 'T', message: 'M', actionTitle: ''}", null);
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.btn_close).getVisibility());
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.btn_action).getVisibility());
        assertFalse(dialog.isCancelable());
    }
}
