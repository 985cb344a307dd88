/*
 * Shows a full-screen list of named items that filters as the user types in the title field, and
 * reports the tapped item's name and id through OnSelected before closing. It can be built from a
 * list of items or from a caller-supplied adapter and layout manager. itemsBase holds the
 * unfiltered source and itemsSearched the filtered entries that ItemsAdapter reads. Each text
 * change rebuilds itemsSearched from itemsBase and refreshes the adapter.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.DialogSearchBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * E supplies the name, which is shown, searched and passed first to OnSelected, and the id, which
 * is passed second.
 */
public class SearchDialog<E extends SearchDialog.Item> extends DialogFragment {
    public interface OnSelected {
        void onSelected(String title, String id);
    }

    public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ItemViewHolder> {
        /**
         * One listener serves every row. It reads the name from the plain tag and the id from the
         * tag keyed by the row's view id, both set in onBindViewHolder. With no OnSelected set, a
         * tap neither reports nor closes the dialog.
         */
        private View.OnClickListener listener = v -> {
            if (onSelected != null) {
                onSelected.onSelected((String) v.getTag(), (String) v.getTag(v.getId()));
                dismiss();
            }
        };

        class ItemViewHolder extends RecyclerView.ViewHolder {
            final TextView tvName;

            ItemViewHolder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tvName);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item_in_search_dialog, parent, false);
            itemView.setOnClickListener(listener);

            // Forces full width and wrapped height whatever the inflated row root declares.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // Positions index itemsSearched, so they always refer to the current filtered list,
            // not the source list.
            E e = itemsSearched.get(position);
            holder.tvName.setText(e.getName());
            holder.itemView.setTag(e.getName());
            // The id is stored under the row's own view id, which is the key the click listener
            // reads back.
            holder.itemView.setTag(holder.itemView.getId(),e.getId());
        }

        @Override
        public int getItemCount() {
            return itemsSearched.size();
        }
    }

    private String title = "";
    private DialogSearchBinding binding;
    /**
     * Assigned by reference in the list constructor, so this is the caller's list itself.
     */
    private List<E> itemsBase = new ArrayList<>();
    /**
     * Filtered entries the adapter binds; it starts as a copy of every item so the full list shows
     * before any search.
     */
    private List<E> itemsSearched = new ArrayList<>();
    private OnSelected onSelected = null;
    private ItemsAdapter adapter = null;
    private LinearLayoutManager layoutManager = null;

    public SearchDialog() {
    }

    /**
     * With this constructor itemsBase stays empty, so typing does not filter and the supplied
     * adapter alone decides what is shown.
     */
    public SearchDialog(String title, ItemsAdapter adapter, LinearLayoutManager layoutManager, OnSelected onSelected) {
        this.title = title;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.onSelected = onSelected;
    }

    public SearchDialog(String title, List<E> items, OnSelected onSelected) {
        this.title = title;
        this.itemsBase = items;
        this.itemsSearched.addAll(itemsBase);
        this.onSelected = onSelected;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSearchBinding.inflate(inflater);
        binding.etDialogTitle.setText(title);
        // If either the adapter or the manager is missing, prepareList replaces both, discarding
        // the one that was supplied.
        if (adapter == null || layoutManager == null)
            prepareList();
        binding.rvItems.setLayoutManager(layoutManager);
        binding.rvItems.setAdapter(adapter);

        setActions();
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen device theme without an action bar.
        setStyle(DialogFragment.STYLE_NORMAL,
                android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog != null) {
            // getDialog() can be null when the fragment is not shown as a dialog, hence the check.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applies the full-size layout again through window attributes each time the dialog
        // resumes.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    private void prepareList() {
        adapter = new ItemsAdapter();
        // Needs getContext(), so it must run once the fragment is attached, as it does when called
        // from onCreateView.
        layoutManager = new LinearLayoutManager(getContext());
    }

    private void setActions() {
        binding.ivBack.setOnClickListener(view -> dismiss());
        // Turns the title into a search field. Clearing it fires afterTextChanged with empty text,
        // which every name contains, so the full list comes back. The soft keyboard is then
        // requested for the field.
        binding.ivSearch.setOnClickListener(view1 -> {
            binding.etDialogTitle.setEnabled(true);
            binding.etDialogTitle.setText("");
            binding.etDialogTitle.setFocusable(true);
            binding.etDialogTitle.requestFocus();

            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.etDialogTitle, InputMethodManager.SHOW_IMPLICIT);
        });
        binding.etDialogTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Case-insensitive substring match. For example, "ab" keeps "Cable" and "ABC" but
                // drops "Bay".
                if (itemsBase != null && itemsBase.size() > 0) {
                    List<E> tempList = new ArrayList<>();
                    for (E i : itemsBase) {
                        if (i.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                            tempList.add(i);
                        }
                    }
                    // The contents are replaced in place rather than the list being swapped,
                    // because the adapter reads this same field.
                    itemsSearched.clear();
                    itemsSearched.addAll(tempList);
                    adapter.notifyDataSetChanged();
                } else {
                    // Reached whenever itemsBase is empty, which is always the case after the
                    // adapter constructor.
                    Toast.makeText(getContext(), "Ha Ha. Need realize It SearchDialog.setActions():142+-", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    public void show(FragmentManager fr) {
        // Tags the fragment with the simple class name.
        show(fr, getClass().getSimpleName());
    }

    /**
     * Contract for list entries: the name is displayed and matched against the search text, and
     * the id is returned on selection.
     */
    public interface Item {
        String getId();

        String getName();
    }

}
