/*
 * Feeds a ListView on the share screen with one row per SharedQuestHeader. Each row holds a
 * checkbox and a button for the header, a nested RecyclerView of the header's categories driven by
 * ShareCategoriesAdapter, and a "below aim" switch. Checking or unchecking the header cascades to
 * all of its categories. ShareCategoriesAdapter works in the opposite direction: it checks the
 * header and clears needEnableAllCategories, so that rebinding this adapter does not check every
 * sibling category. Touching the checkbox or pressing the button sets the flag back to true.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.ShareActivity;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.SharedQuestHeader;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;

import java.util.LinkedList;

public class ShareAdapter extends BaseAdapter {

	/**
	 * When true, checking a header checks all of its categories. When false, the categories keep
	 * their current state.
	 */
	public Boolean needEnableAllCategories = true;
	private final ShareActivity shareActivity;
	private final LinkedList<SharedQuestHeader> sharedQuestHeaders ;
	private  String visitId;
	public ShareAdapter(ShareActivity shareActivity,LinkedList<SharedQuestHeader> sharedQuestHeaders, String visitId) {
		this.shareActivity=shareActivity;
		this.sharedQuestHeaders=sharedQuestHeaders;
		this.visitId=visitId;
	}

	@Override
	public int getCount() {
		return sharedQuestHeaders.size();
	}

	@Override
	public Object getItem(int position) {
		return sharedQuestHeaders.get(position);
	}

	@Override
	public int getViewTypeCount() {
		// Each position is its own view type, so ListView reuses a convertView only for the same
		// position. The count must therefore match the number of headers, with the platform
		// default used when the list is empty.
		if (getCount() > 0) {
			return getCount();
		}

		return super.getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}


	@Override
	public long getItemId(int position) {

		return sharedQuestHeaders.indexOf(getItem(position));
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null)
		{
			LayoutInflater	vi = (LayoutInflater)shareActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			if (vi != null){
				convertView = vi.inflate(R.layout.share_row, null);

			}
		}
		if (convertView != null)
		{

           try{
			   final SharedQuestHeader sharedQuestHeader= sharedQuestHeaders.get(position);
			   final Button btnCategory=(Button) convertView.findViewById(R.id.btnCategory);
			   btnCategory.setText(sharedQuestHeader.getQuestHeaderItem().getQuestHeaderName());
			   // A new categories adapter is made on each bind, and the listeners below capture it
			   // so they can refresh the nested list after a cascade.
			   final ShareCategoriesAdapter shareCategoriesAdapter =new ShareCategoriesAdapter(shareActivity,sharedQuestHeader,visitId);
			   final CheckBox checkboxCategory=(CheckBox) convertView.findViewById(R.id.checkboxCategory);
			   checkboxCategory.setChecked(sharedQuestHeader.getQuestHeaderItem().isCheck());
			   checkboxCategory.setOnCheckedChangeListener((buttonView, isChecked) -> {
				   sharedQuestHeader.getQuestHeaderItem().setCheck(isChecked);
					// Unchecking always clears every category. Checking fills them all only while
					// the flag is true.
					if(isChecked && needEnableAllCategories) {
						for (QuestCategories categories : sharedQuestHeader.getCategoriesList())
							categories.setChecked(true);
					} else if(!isChecked){
						for(QuestCategories categories : sharedQuestHeader.getCategoriesList())
						categories.setChecked(false);
					}
					shareCategoriesAdapter.notifyDataSetChanged();
			   });
			   // Returning false lets the touch go on to the checkbox, so a direct user toggle
			   // always cascades.
			   checkboxCategory.setOnTouchListener((view, motionEvent) -> {
			   	needEnableAllCategories = true;
				   return false;
			   });
			   // Toggling the checkbox runs its change listener, so a button press behaves like a
			   // tap on the checkbox.
			   btnCategory.setOnClickListener(view -> {
				   needEnableAllCategories = true;
				   checkboxCategory.setChecked(!checkboxCategory.isChecked());
			   });
			   RecyclerView rvCategories = (RecyclerView) convertView.findViewById(R.id.recyclerViewCategories);
			   rvCategories.setLayoutManager(new LinearLayoutManager(shareActivity, LinearLayoutManager.VERTICAL, false));
				// The fling is passed to the nested-scrolling parent with consumed false.
				// Returning false then lets this RecyclerView run its own fling too.
				rvCategories.setOnFlingListener(new RecyclerView.OnFlingListener() {
					@Override
					public boolean onFling(int velocityX, int velocityY) {
						rvCategories.dispatchNestedFling(velocityX, velocityY, false);
						return false;
					}
				});
			   rvCategories.setAdapter(shareCategoriesAdapter);

			   SwitchCompat swBelowAim = (SwitchCompat) convertView.findViewById(R.id.swBelowAim);
			   swBelowAim.setChecked(sharedQuestHeader.isOnlyBelowAim());
			   // Only the header's flag is updated here; no rows are refreshed.
			   swBelowAim.setOnCheckedChangeListener((view, isChecked) -> sharedQuestHeader.setOnlyBelowAim(isChecked));
			} catch(Exception e){e.printStackTrace();}


		}
		return convertView;

	}
}
