/*
 * Lists the categories of one SharedQuestHeader inside a ShareAdapter row. Each category has a
 * button, a checkbox and a horizontal strip of images. The images come from Files, looked up by
 * the header id, the quoted category id and the visit id. A checkbox change updates the category
 * and then keeps the header's check state in line through ShareActivity.getSharedAdapter(),
 * rebinding that outer adapter when the header state changes.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.ShareActivity;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.SharedQuestHeader;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;

import java.util.ArrayList;

public class ShareCategoriesAdapter extends  RecyclerView.Adapter<ShareCategoriesAdapter.ViewHolder>{
    private final ShareActivity shareActivity;
    private  String visitId;
    SharedQuestHeader sharedQuestHeader;

    public ShareCategoriesAdapter(ShareActivity shareActivity, SharedQuestHeader sharedQuestHeader, String visitId) {
        this.shareActivity = shareActivity;
        this.sharedQuestHeader = sharedQuestHeader;
        this.visitId=visitId;
    }

    @Override
    public ShareCategoriesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.share_category_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {
            final QuestCategories categoriesItem=sharedQuestHeader.getCategoriesList().get(position);
            // A category with a null name shows the qi_wh_cat_short string instead.
            holder.btnCategory.setText(categoriesItem.getName()==null ? shareActivity.getString(R.string.qi_wh_cat_short): categoriesItem.getName());

            // The id is wrapped in single quotes, and a null id gives an empty quoted value.
            String questCategories="'"+(categoriesItem.getiD()==null?"":categoriesItem.getiD())+"'";

            ArrayList<String> files = Files.getFilesByQHeaderIdAndQCategoryIds(sharedQuestHeader.getQuestHeaderItem().getQuestHeaderID(),questCategories,false,visitId);
            // The strip is only switched to visible here; otherwise it keeps the visibility set in
            // the layout. Because each position is its own view type, a holder is only rebound for
            // the same category.
            if(files.size()>0)
                holder.recyclerViewProtos.setVisibility(View.VISIBLE);
            ImageListAdapterQShare imageListAdapterQShare =new ImageListAdapterQShare(shareActivity,files);
            holder.recyclerViewProtos.setAdapter(imageListAdapterQShare);

            holder.checkboxCategory.setChecked(categoriesItem.isChecked());
            holder.checkboxCategory.setOnCheckedChangeListener((buttonView, isChecked) -> {
                categoriesItem.setChecked(isChecked);
                // Checking a category under an unchecked header checks the header. The flag is
                // cleared first so that, when the outer rebind updates the header checkbox, its
                // listener does not check every other category.
                if(isChecked && !sharedQuestHeader.getQuestHeaderItem().isCheck()) {
                    sharedQuestHeader.getQuestHeaderItem().setCheck(isChecked);
                    shareActivity.getSharedAdapter().needEnableAllCategories = false;
                    shareActivity.getSharedAdapter().notifyDataSetChanged();
                } else if(!isChecked){
                    // Unchecking the last checked category also unchecks the header. For example,
                    // with three categories of which two are already unchecked, unchecking the
                    // third finds none checked and clears the header.
                    boolean areAllCatUnchecked = true;
                    for(QuestCategories categories : sharedQuestHeader.getCategoriesList())
                        if(categories.isChecked()) {
                            areAllCatUnchecked = false;
                            break;
                        }
                    if(areAllCatUnchecked) {
                        sharedQuestHeader.getQuestHeaderItem().setCheck(false);
                        shareActivity.getSharedAdapter().notifyDataSetChanged();
                    }
                }
            });
            // The button flips the checkbox, which runs the listener above.
            holder.btnCategory.setOnClickListener(view -> holder.checkboxCategory.setChecked(!holder.checkboxCategory.isChecked()));
        } catch (Exception e){e.printStackTrace();}
    }

    @Override
    public int getItemCount() {
        return sharedQuestHeader.getCategoriesList().size();
    }

    /**
     * An inner, non-static class, so the constructor can use shareActivity to build the horizontal
     * layout manager once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final Button btnCategory;
        final CheckBox checkboxCategory;
        final RecyclerView recyclerViewProtos;

        ViewHolder(View itemView) {
            super(itemView);
            btnCategory= (Button) itemView.findViewById(R.id.btnCategory);
            checkboxCategory=(CheckBox) itemView.findViewById(R.id.checkboxCategory);
            recyclerViewProtos=(RecyclerView)  itemView.findViewById(R.id.recyclerViewProtos);
            recyclerViewProtos.setLayoutManager(new LinearLayoutManager(shareActivity, LinearLayoutManager.HORIZONTAL, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means RecyclerView never binds one category's
        // holder to another category.
        return position;
    }
}
