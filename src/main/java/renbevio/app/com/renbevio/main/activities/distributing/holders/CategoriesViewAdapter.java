/*
 * Shows quest categories as a RecyclerView list of named checkboxes, with an optional select-all
 * checkbox; each row's checked state is written straight into its QuestCategories item. Checking
 * select-all marks every item and refreshes the list. Unchecking it clears every item, unless the
 * uncheck came from a single row click, which is tracked through the setClick and fromAll flags.
 * Because the view type is the position, each row gets its own holder, with listeners bound to one
 * item.
 */
package renbevio.app.com.renbevio.main.activities.distributing.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;

public class CategoriesViewAdapter extends RecyclerView.Adapter<CategoriesViewAdapter.ViewHolder> {
    private QuestCategories.QuestCategoriesList mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    private CheckBox checkBoxAll;
    /**
     * Enabled state applied to every row checkbox on create and on bind; it is changed through
     * setStateForChecboxes.
     */
    private boolean ensbleItem = true;
    /**
     * setClick and fromAll let a row click uncheck select-all without clearing the other rows. A
     * row click sets setClick false and fromAll true, and the select-all handler then resets
     * setClick to true instead of clearing.
     */
    private boolean setClick = true;
    private boolean fromAll = false;

    // data is passed into the constructor
    public CategoriesViewAdapter(Context context, QuestCategories.QuestCategoriesList data, CheckBox checkBoxAll) {
        this.mInflater = LayoutInflater.from(context);
        this.checkBoxAll = checkBoxAll;
        this.mData = data;
        if(checkBoxAll != null) {
            checkBoxAll.setOnClickListener((v) ->
            {
                this.fromAll = false;
            });
            checkBoxAll.setOnCheckedChangeListener((buttonView, isChecked) ->
            {
                try {
                    if (isChecked) {
                        for (int i = 0; i < this.getmData().size(); i++) {
                            this.getmData().get(i).setChecked(true);
                        }
                        this.notifyDataSetChanged();
                    } else {
                        // unchecked because a single item was clicked: keep the other items as they are
                        if (!this.setClick && this.fromAll) {
                            // Resetting setClick sends the next uncheck of select-all to the
                            // clearing branch.
                            this.setClick = true;
                        } else {
                            for (int i = 0; i < this.getmData().size(); i++) {
                                this.getmData().get(i).setChecked(false);
                            }
                            this.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }



    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.category_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // viewType equals the adapter position, so this fetches the item for that row, and the
        // holder's listeners stay tied to this one item.
        QuestCategories questCategories = mData.get(viewType);
        viewHolder.myTextView.setText(questCategories.getName());
        viewHolder.checkBox.setEnabled(ensbleItem);
        viewHolder.checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) (buttonView, isChecked) ->
        {
            questCategories.setChecked(isChecked);
        });
        viewHolder.checkBox.setOnClickListener((v) ->
        {
            // Marks the coming select-all uncheck as row-driven. If select-all is already
            // unchecked, setChecked(false) changes nothing and the flags stay set.
            this.setClick = false;
            this.fromAll = true;
            if(checkBoxAll != null) {
                checkBoxAll.setChecked(false);
            }
        });
        return viewHolder;
    }

    // binds the checked state of each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Setting the checkbox also fires the row's change listener, which writes the same value
        // back into the item.
        holder.checkBox.setChecked(mData.get(position).isChecked());
        holder.checkBox.setEnabled(ensbleItem);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }

    QuestCategories getItem(int id) {
        return mData.get(id);
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // callback for item clicks
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView myTextView;
        CheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            myTextView = itemView.findViewById(R.id.tvCatName);
            checkBox = itemView.findViewById(R.id.categoryCheck);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // No callback is made until setClickListener supplies a listener.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    private QuestCategories.QuestCategoriesList getmData() {
        return mData;
    }

    public void setStateForChecboxes(boolean state)
    {
        // Rebinding through notifyDataSetChanged applies the new enabled state to rows already on
        // screen.
        this.ensbleItem = state;
        notifyDataSetChanged();
    }

    // every position has its own view type, so onCreateViewHolder can bind the item by viewType
    @Override
    public int getItemViewType(int position) {
            return position;
    }
}
