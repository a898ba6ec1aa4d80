/*
 * Shows a list of strings as single-choice rows in a dialog, marking the row at currentPosition
 * with a checked radio icon and scrolling to it. The fragment holds the list, the selected index
 * and the listener passed to its constructor, and the inner adapter reads the selection and
 * listener from the enclosing fragment. Tapping a row reports the string and its position to the
 * listener, then closes the dialog.
 */
package com.valnenia.trailer.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnenia.trailer.R;
import com.valnenia.trailer.adapter.BaseAdapter;
import com.valnenia.trailer.utility.ItemClickListener;
import com.valnenia.trailer.databinding.LayoutSelectItemBinding;
import com.valnenia.trailer.databinding.RowSelectItemBinding;

import java.util.List;

public class ExplorerFilterFragment extends BaseDialogFragment<LayoutSelectItemBinding> {

    private final List<String> list;
    private final int currentPosition;
    private final ItemClickListener<String> clickListener;

    public ExplorerFilterFragment(List<String> list, int currentPosition, ItemClickListener<String> clickListener) {
        this.list = list;
        this.currentPosition = currentPosition;
        this.clickListener = clickListener;
    }

    @Override
    protected LayoutSelectItemBinding makeViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LayoutSelectItemBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initializeUi(View view, Bundle savedInstanceState) {
        binding.rvOptions.setAdapter(new ExplorerDialogAdapter(list));
        binding.rvOptions.smoothScrollToPosition(currentPosition);
    }

    public class ExplorerDialogAdapter extends BaseAdapter<RowSelectItemBinding, String> {

        public ExplorerDialogAdapter(List<String> list) {
            super(list);
        }

        @Override
        protected RowSelectItemBinding makeViewBinding(LayoutInflater inflater, ViewGroup parent) {
            return RowSelectItemBinding.inflate(inflater, parent, false);
        }

        @Override
        protected void bindView(RowSelectItemBinding binding, String item, int position) {
            // The divider is hidden only under the last row; with three items, only position 2
            // loses its line.
            if (position == list.size() - 1)
                binding.viewLine.setVisibility(View.GONE);
            else
                binding.viewLine.setVisibility(View.VISIBLE);
            // A row gets the checked icon only when its position equals the fragment's
            // currentPosition, which is fixed for the dialog's life, so the mark never moves
            // before dismissal.
            int imageRes = ExplorerFilterFragment.this.currentPosition == position ? R.drawable.ic_baseline_radio_button_checked_24 : R.drawable.ic_baseline_radio_button_unchecked_24;
            binding.tvTitle.setText(item);
            binding.img.setImageResource(imageRes);
            binding.getRoot().setOnClickListener(v -> {
                ExplorerFilterFragment.this.clickListener.onItemClick(item, position);
                ExplorerFilterFragment.this.dismiss();
            });
        }
    }
}
