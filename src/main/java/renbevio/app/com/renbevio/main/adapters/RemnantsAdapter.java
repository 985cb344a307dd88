/*
 * Shows a flat list of remnant rows in a RecyclerView, mixing category header rows with product
 * rows that display a remnant count. One selected position is kept and drawn with a yellow
 * background; all other product rows are white. The selection changes either by a tap, which also
 * reports the row to the ItemClickListener, or through selectUp and selectDown, which step past
 * headers and wrap around the list's ends. setRemnantItems only swaps the list reference, so the
 * caller must notify the adapter afterwards.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;

import java.util.ArrayList;
import java.util.List;

public class RemnantsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public static class ItemViewHolder extends RecyclerView.ViewHolder {
		public TextView name;
		public TextView value;

		ItemViewHolder(View v) {
			super(v);
			name =  v.findViewById(R.id.name);
			value = v.findViewById(R.id.value);
		}
	}

	public static class CategoryViewHolder extends RecyclerView.ViewHolder {
		public final TextView name;

		CategoryViewHolder(View v) {
			super(v);
			name       =  v.findViewById(R.id.name);
		}
	}

	public interface ItemClickListener {
		void onItemClickListener(View v, int position, RemnantItem remnantItem);
	}

	/**
	 * getItemViewType picks between these two types from RemnantItem.isCategory, and
	 * onCreateViewHolder uses the type to choose the header or the product layout.
	 */
	private static final int TYPE_ITEM     = 1;
	private static final int TYPE_CATEGORY = 2;

	/**
	 * A value of -1 means nothing is selected; getSelectedRemnant then returns null, and selectUp
	 * does nothing.
	 */
	private int selectedPosition = -1;

	private       ItemClickListener      questClickListener;
	private       List<RemnantItem>      remnantItems = new ArrayList<>();

	public RemnantsAdapter(ItemClickListener listener){
		questClickListener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		switch (viewType) {
			case TYPE_CATEGORY:
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.remnant_item_category, parent, false);
				return new RemnantsAdapter.CategoryViewHolder(view);

			case TYPE_ITEM:
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.remnant_item, parent, false);
				return new RemnantsAdapter.ItemViewHolder(view);
		}
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		final RemnantItem remnantItem = remnantItems.get(position);

		switch (this.getItemViewType(position)) {
			case TYPE_ITEM:
				final ItemViewHolder logoHolder = (ItemViewHolder) holder;
				logoHolder.name.setText(remnantItem.name);
				// Appending "" turns the int into a string, so the text overload of setText is
				// used instead of the one that reads an int as a resource id.
				logoHolder.value.setText(remnantItem.remnants+"");

				if(selectedPosition == position)
					holder.itemView.setBackgroundResource(R.drawable.remnants_item_bg_yellow);
				else
					holder.itemView.setBackgroundResource(R.drawable.remnants_item_bg_white);

				// The position is stored in the tag on every bind, so a recycled view's click
				// handler reads the row it currently shows.
				holder.itemView.setTag(position);
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					// Tapping the row that is already selected does nothing. On a change,
					// notifyDataSetChanged rebinds every row, so the previous row turns white
					// again, and then the listener receives the new position.
					if(selectedPosition != (int) v.getTag()) {
						selectedPosition = (int) v.getTag();
						notifyDataSetChanged();

						if(questClickListener!=null)
							questClickListener.onItemClickListener(v, selectedPosition, remnantItems.get(selectedPosition));
					}
					}
				});
				break;

			case TYPE_CATEGORY:
				final CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
				categoryHolder.name.setText(remnantItem.name);
				break;
		}

		RecyclerView.LayoutParams params = ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams());
		// Only the last row gets the dp_92 bottom margin. Every other row is reset to 0, because a
		// recycled view keeps the margin from its earlier binding.
		params.bottomMargin = (position == remnantItems.size() - 1) ? (int) holder.itemView.getContext().getResources().getDimension(R.dimen.dp_92) : 0;
		holder.itemView.setLayoutParams(params);
	}

	@Override
	public int getItemCount() {
		return remnantItems.size();
	}

	@Override
	public int getItemViewType(int position) {
		return  remnantItems.get(position).isCategory ? TYPE_CATEGORY : TYPE_ITEM;
	}

	@Override
	public long getItemId(int position) {
		// RemnantItem does not override hashCode, so the id comes from each object's identity.
		return remnantItems.get(position).hashCode();
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public RemnantItem getSelectedRemnant() {
		return selectedPosition >= 0 ? remnantItems.get(selectedPosition) : null;
	}

	/**
	 * Does not notify the adapter, so the highlight is only redrawn on the next rebind.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	/**
	 * Steps up by one and wraps from index 0 to the last index, then steps once more if it lands
	 * on a header. Example with [cat0, a1, b2, cat3, c4]: from 4 it lands on 3, a header, and
	 * moves on to 2. From 1 it lands on 0, and the selection stays on that header because there is
	 * no row above it.
	 */
	public void selectUp(){
		if(selectedPosition >= 0){
			selectedPosition--;
			if(selectedPosition<0)
				selectedPosition = remnantItems.size()-1;

			if(remnantItems.get(selectedPosition).isCategory){
				if(selectedPosition>0)
					selectedPosition--;
			}

			this.notifyDataSetChanged();
		}
	}

	/**
	 * Also works when nothing is selected, since -1 becomes 0. On passing the end it resets to -1
	 * and recurses. Example with [cat0, a1, a2] selected at 2: the position reaches 3, which
	 * equals the size, so it resets to -1; the recursive call lands on 0, a header, and moves to
	 * 1; back in the outer call, 1 is not a header, so the selection ends at 1.
	 */
	public void selectDown(){
		if(!remnantItems.isEmpty() && selectedPosition < remnantItems.size()){
			selectedPosition++;
			if(selectedPosition == remnantItems.size()) {
				// wrap around to the first item
				selectedPosition = -1;
				selectDown();
			}

			if(remnantItems.get(selectedPosition).isCategory){
				if(selectedPosition<remnantItems.size()-1)
					selectedPosition++;
			}

			this.notifyDataSetChanged();
		}
	}

	/**
	 * The list is kept by reference without notifying the adapter.
	 */
	public void setRemnantItems(List<RemnantItem> remnantItems) {
		this.remnantItems = remnantItems;
	}

	/**
	 * A single row's data. Headers use only name, and remnants starts at 0 until it is set.
	 */
	public static class RemnantItem{
		public String idProduct;
		public String name;
		public String ean;
		public int remnants = 0;
		public boolean isCategory;
		public RemnantItem(String idProduct, String name, String ean, boolean isCategory) {
			this.idProduct = idProduct;
			this.name      = name;
			this.ean       = ean;
			this.isCategory= isCategory;
		}
	}
}
