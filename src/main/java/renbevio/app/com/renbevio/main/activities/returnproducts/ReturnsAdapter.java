/*
 * RecyclerView adapter for the returns list, which mixes category headers and product rows and
 * keeps one selected row. A selection starts from a tap on a row, or on its value or date field.
 * After that, selectUp and selectDown move it with wraparound and skip categories. Every change
 * triggers notifyDataSetChanged and calls ItemClickListener.onItemClickListener. The caller
 * supplies the list through setReturnItems. getItemViewType returns the position, so each position
 * gets its own view type, and onCreateViewHolder reads the item directly from that number.
 */
package renbevio.app.com.renbevio.main.activities.returnproducts;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.enums.ReturnReasonTypes;

import java.util.ArrayList;
import java.util.List;

public class ReturnsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private static final int TYPE_CATEGORY = 2;
	private static final int TYPE_ITEM = 1;
	private List<ReturnItem> returnItems = new ArrayList<>();
	/**
	 * -1 means nothing is selected. In that state selectUp does nothing and selectDown moves to
	 * index 0.
	 */
	private int selectedPosition = -1;
	private final ItemClickListener questClickListener;

	public ReturnsAdapter(ItemClickListener clickListener) {
		this.questClickListener = clickListener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// view type is the item position, see getItemViewType
		int type = returnItems.get(viewType).isCategory ? TYPE_CATEGORY : TYPE_ITEM;
		int layoutId = type == TYPE_CATEGORY ? R.layout.return_item_category : R.layout.return_item;

		View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

		if (type == TYPE_CATEGORY) {
			return new CategoryViewHolder(view);
		} else {
			return new ItemViewHolder(view);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		ReturnItem item = returnItems.get(position);

		if (holder instanceof CategoryViewHolder) {
			bindCategoryViewHolder((CategoryViewHolder) holder, item);
		} else if (holder instanceof ItemViewHolder) {
			bindItemViewHolder((ItemViewHolder) holder, item, position);
		}
	}

	private void bindCategoryViewHolder(@NonNull CategoryViewHolder holder, @NonNull ReturnItem item) {
		holder.name.setText(item.name);
	}

	private void bindItemViewHolder(@NonNull ItemViewHolder holder, @NonNull ReturnItem item, int position) {
		holder.name.setText(item.name);

		// The text is reset on every bind so that a reused holder does not keep a previous row's
		// value.
		if (item.returns.length() > 0) holder.value.setText(item.returns);
		else holder.value.setText("");

		// This only ever makes the date visible. When the flag is off, the layout's own default
		// visibility stays in effect.
		if (ReturnReasonTypes.isHaveOneDateCheck) holder.expirationDate.setVisibility(View.VISIBLE);

		setupValueClickListener(holder);

		if (!TextUtils.isEmpty(item.expirationProductDate)) holder.expirationDate.setText(item.expirationProductDate);
		else holder.expirationDate.setText("");


		// This check runs after the date text was set above. For a reason without a date check,
		// the stored expiry date is therefore blanked and the field is no longer clickable.
		if (ReturnReasonTypes.getById(item.reason).needDateCheck) {
			setupDateClickListener(holder);
		} else {
			holder.expirationDate.setText("");
			holder.expirationDate.setOnClickListener(null);
		}

		setupBackground(holder, position);
		// The order matters: setupAbbreviationVisibility runs second and hides the reason icon
		// whenever an abbreviation exists, which overrides this call.
		setupReasonVisibility(holder, item);
		setupAbbreviationVisibility(holder, item);
		setupItemClickListener(holder, position);
		setupLayoutParams(holder, position);
	}

	private void setupValueClickListener(@NonNull ItemViewHolder holder) {
		holder.value.setOnClickListener(view -> {
			// Clicking the row first makes it the selected item, so the listener's value callback
			// refers to this row.
			holder.itemView.callOnClick();
			if (questClickListener != null) {
				questClickListener.onItemValueClickListener();
			}
		});
	}

	private void setupDateClickListener(@NonNull ItemViewHolder holder) {
		holder.expirationDate.setOnClickListener(view -> {
			holder.itemView.callOnClick();
			// Passes the date text currently shown, which is "" when no expiry date is set.
			questClickListener.onItemDateClickListener(holder.expirationDate.getText().toString());
		});
	}

	private void setupBackground(@NonNull RecyclerView.ViewHolder holder, int position) {
		// The background is reapplied on every bind, so after notifyDataSetChanged only the
		// selected row is yellow.
		if (this.selectedPosition == position)
			holder.itemView.setBackgroundResource(R.drawable.remnants_item_bg_yellow);
		else
			holder.itemView.setBackgroundResource(R.drawable.remnants_item_bg_white);
	}

	private void setupAbbreviationVisibility(@NonNull ItemViewHolder holder, @NonNull ReturnItem item) {
		if (item.abbreviation != null && !item.abbreviation.isEmpty()) {
			holder.reason.setVisibility(View.GONE);
			holder.tvAbbreviation.setText(item.abbreviation);
			holder.tvAbbreviation.setVisibility(View.VISIBLE);
		} else {
			holder.tvAbbreviation.setVisibility(View.GONE);
			holder.reason.setVisibility(item.reason == 0 ? View.INVISIBLE : View.VISIBLE);
		}
	}

	private void setupReasonVisibility(@NonNull ItemViewHolder holder, @NonNull ReturnItem item) {
		holder.reason.setVisibility(item.reason != 0 ? View.VISIBLE : View.INVISIBLE);
	}

	private void setupItemClickListener(@NonNull RecyclerView.ViewHolder holder, int position) {
		// The position is stored as a tag so the shared click lambda can read which row was
		// clicked.
		holder.itemView.setTag(position);
		holder.itemView.setOnClickListener(view -> {
			// A click on the row that is already selected does nothing, so the listener only fires
			// on a change.
			if (this.selectedPosition != (int) view.getTag()) {
				this.selectedPosition = (int) view.getTag();
				this.notifyDataSetChanged();
				if (questClickListener != null) questClickListener.onItemClickListener(view, this.selectedPosition, this.returnItems.get(this.selectedPosition));
			}
		});
	}

	private void setupLayoutParams(@NonNull RecyclerView.ViewHolder holder, int position) {
		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
		// Only the last row gets the dp_52 bottom margin. Other rows are reset to 0 so that a
		// holder that was last before the list changed does not keep the margin.
		params.bottomMargin = position == returnItems.size() - 1 ? (int) holder.itemView.getContext().getResources().getDimension(R.dimen.dp_52) : 0;
		holder.itemView.setLayoutParams(params);
	}

	@Override
	public int getItemCount() {
		return returnItems.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Returning the position makes the view type equal to the index that onCreateViewHolder
		// uses with returnItems.get.
		return position;
	}

	@Override
	public long getItemId(int position) {
		// ReturnItem does not override hashCode, so the id follows object identity rather than
		// content.
		return returnItems.get(position).hashCode();
	}

	public static class CategoryViewHolder extends RecyclerView.ViewHolder {

		public final TextView name;

		CategoryViewHolder(View view) {
			super(view);
			name = view.findViewById(R.id.name);
		}
	}

	public static class ItemViewHolder extends RecyclerView.ViewHolder {

		public TextView name;
		public TextView value;
		public ImageView reason;
		public TextView tvAbbreviation;
		public TextView expirationDate;

		ItemViewHolder(View view) {
			super(view);
			name = view.findViewById(R.id.name);
			value = view.findViewById(R.id.value);
			reason = view.findViewById(R.id.ivReason);
			tvAbbreviation = view.findViewById(R.id.tvAbbreviation);
			expirationDate = view.findViewById(R.id.expirationDate);
		}
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public ReturnItem getSelectedReturn() {
		try {
			// If selectedPosition equals the list size, the guard lets it through and get throws;
			// the catch below then returns null.
			if (selectedPosition < 0 || returnItems.isEmpty() || returnItems.size() < selectedPosition) return null;
			return returnItems.get(selectedPosition);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public void selectUp() {
		if (selectedPosition < 0 || returnItems.isEmpty()) return;
		// Example with [cat0, a1, a2, cat3, b4] and row 1 selected: the position becomes 0, which
		// is a category at index 0, so decreasePositionIfIsCategory searches from the end and
		// lands on 4.
		selectedPosition--;
		if (selectedPosition < 0) selectedPosition = returnItems.size() - 1;
		decreasePositionIfIsCategory();
		notifyDataSetChanged();
		// The view argument is null for keyboard-style moves, unlike taps.
		if (questClickListener != null) questClickListener.onItemClickListener(null, this.selectedPosition, this.returnItems.get(this.selectedPosition));
	}

	public void selectDown() {
		if (selectedPosition >= returnItems.size() || returnItems.isEmpty()) return;

		selectedPosition++;
		// Same example: moving down from 4 wraps to 0, and increasePositionIfIsCategory then steps
		// to 1.
		if (selectedPosition >= returnItems.size()) selectedPosition = 0;
		increasePositionIfIsCategory();
		notifyDataSetChanged();
		if (questClickListener != null) questClickListener.onItemClickListener(null, this.selectedPosition, this.returnItems.get(this.selectedPosition));
	}

	private void decreasePositionIfIsCategory() {
		if (returnItems.get(selectedPosition).isCategory && selectedPosition > 0) {
			selectedPosition--;
			decreasePositionIfIsCategory();
		} else if (returnItems.get(selectedPosition).isCategory) {
			// The loop stops before index 0. If every item is a category, the selection stays on
			// the category at 0.
			for (int i = returnItems.size() - 1; i > 0; i--) {
				if (!returnItems.get(i).isCategory) {
					selectedPosition = i;
					return;
				}
			}
		}
	}

	private void increasePositionIfIsCategory() {
		// The walk stops at the last index, so a trailing category can stay selected; there is no
		// wrap back to the start.
		if (returnItems.get(selectedPosition).isCategory && ((selectedPosition+1) < returnItems.size())) {
			selectedPosition++;
			increasePositionIfIsCategory();
		}
	}

	public void setReturnItems(List<ReturnItem> returnItems) {
		// The list reference is stored without notifying and without resetting selectedPosition,
		// so the caller must refresh and keep the selection in range.
		this.returnItems = returnItems;
	}

	public interface ItemClickListener {
		void onItemClickListener(View view, int position, ReturnItem returnItem);
		void onItemValueClickListener();

		void onItemDateClickListener(String date);
	}
}
