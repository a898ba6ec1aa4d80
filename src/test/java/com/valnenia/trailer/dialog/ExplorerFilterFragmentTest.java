/*
 * Tests the filter dialog, which is given the items, the current index and a listener. The current
 * row shows a checked radio icon and the others an unchecked one. A tap reports the item and its
 * position, then dismisses the dialog. A second test drives the inner adapter alone to check that
 * submitList appends items and reports them as an insertion.
 */
package com.valnenia.trailer.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.trailer.R;
import com.valnenia.trailer.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExplorerFilterFragmentTest {
    @Test
    public void marksTheCurrentItemAndReportsTheTappedItemAndPositionThenCloses() {
        // MainActivity supplies the fragment manager the dialog is shown with.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> picked = new ArrayList<>();
        // A lambda implements the listener's one required method, the form the fragment calls.
        ExplorerFilterFragment dialog = new ExplorerFilterFragment(Arrays.asList("Todos", "Filmes", "Séries"), 1,
                (item, position) -> picked.add(item + "@" + position));
        dialog.show(activity.getSupportFragmentManager(), "filter");
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.requireView().findViewById(R.id.rv_options);
        // All three items are laid out as rows.
        assertEquals(3, list.getChildCount());
        View current = list.getChildAt(1);
        assertEquals("Filmes", current.<TextView>findViewById(R.id.tv_title).getText().toString());
        // Row 1 is the current item given to the constructor, so only it gets the checked icon.
        assertEquals(R.drawable.ic_baseline_radio_button_checked_24,
                shadowOf(current.<ImageView>findViewById(R.id.img).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_baseline_radio_button_unchecked_24,
                shadowOf(list.getChildAt(0).<ImageView>findViewById(R.id.img).getDrawable()).getCreatedFromResId());
        // The divider is visible on the current row and gone on the last row, index 2.
        assertEquals(View.VISIBLE, current.findViewById(R.id.view_line).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.view_line).getVisibility());

        // Tapping row 2 reports "Séries@2" and removes the fragment.
        list.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Séries@2"), picked);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("filter"));
    }

    @Test
    public void submittedItemsAreReportedAsInsertedAfterTheCurrentOnes() {
        // The dialog is never shown; it only serves as the outer instance for the inner adapter.
        ExplorerFilterFragment dialog = new ExplorerFilterFragment(new ArrayList<>(), 0, (item, position) -> {});
        // ExplorerDialogAdapter is a non-static inner class, so it is created through a dialog
        // instance.
        ExplorerFilterFragment.ExplorerDialogAdapter adapter = dialog.new ExplorerDialogAdapter(new ArrayList<>(Arrays.asList("Todos")));
        List<String> events = new ArrayList<>();
        // Records which notify calls the adapter makes, to tell an insertion from a full change.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                events.add("inserted " + start + "+" + count);
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                events.add("changed " + start + "+" + count);
            }
        });

        // One existing item plus two submitted gives an insertion at 1 with count 2, no change
        // event, and three items in total, so submitList appends rather than replaces.
        adapter.submitList(Arrays.asList("Filmes", "Séries"));
        assertEquals(Arrays.asList("inserted 1+2"), events);
        assertEquals(3, adapter.getItemCount());
    }
}
