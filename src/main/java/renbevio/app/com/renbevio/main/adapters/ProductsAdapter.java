/*
 * Lists the product lines of a document in a RecyclerView, one row per ProductElement. Every row
 * shows the name, quantity and EAN. The discount, price, sum and quantity-in-units columns,
 * together with their borders, are shown only when the adapter's document type is 1 and hidden for
 * every other type.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.ProductElement;
import renbevio.app.com.renbevio.main.enums.UnitsType;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductViewHolder> {
    /**
     * Shown in list order; the size of this list decides the row count.
     */
    private final List<ProductElement> products;
    /**
     * Fixed for the adapter's life, so every row uses the same column layout.
     */
    private int documentType;

    /**
     * Caches the text views and the border views that separate the optional price columns.
     */
    static class ProductViewHolder extends RecyclerView.ViewHolder{
        final TextView prodEAN;
        final TextView prodName;
        final TextView prodQuan;
        final TextView prodDiscount;
        final TextView prodPrice;
        final TextView prodSum;
        final TextView prodQuantityByUnits;
        final View borderDiscount;
        final View borderPrice;
        final View borderSum;
        final View borderUnit;


        ProductViewHolder(View v){
            super(v);
            prodEAN=v.findViewById(R.id.prod_ean);
            prodName=v.findViewById(R.id.prod_name);
            prodQuan=v.findViewById(R.id.prod_quantity);
            prodDiscount = v.findViewById(R.id.prodDiscount);
            prodPrice = v.findViewById(R.id.prodPrice);
            prodSum = v.findViewById(R.id.prodSum);
            prodQuantityByUnits = v.findViewById(R.id.prodQuantityByUnits);
            borderDiscount = v.findViewById(R.id.borderDiscount);
            borderPrice = v.findViewById(R.id.borderPrice);
            borderSum = v.findViewById(R.id.borderSum);
            borderUnit = v.findViewById(R.id.borderUnit);
        }

    }

    public ProductsAdapter(List<ProductElement> products, int documentType){
        this.products=products;
        this.documentType = documentType;
    }

    @Override
    public void onAttachedToRecyclerView (RecyclerView recyclerView){
        super.onAttachedToRecyclerView(recyclerView);

    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // All rows share one layout, so viewType is not used.
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.products_doc_details_item, viewGroup, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder prodViewHolder, int position) {
        ProductElement product=products.get(position);
        prodViewHolder.prodName.setText(product.name);
        prodViewHolder.prodQuan.setText(String.valueOf(product.quantityS));
        prodViewHolder.prodEAN.setText(product.EAN);

        // price details are shown only for document type 1
        if (documentType == 1) {
            setViewState(prodViewHolder, View.VISIBLE);
            prodViewHolder.prodDiscount.setText(String.valueOf(product.discount));
            prodViewHolder.prodPrice.setText(Convert.moneyToStringDebitWithS(product.price));
            prodViewHolder.prodSum.setText(product.summary);
            // Quantity in units is the per-unit amount times the quantity; for example, 0.5 × 4
            // gives 2.0, which is formatted and followed by the unit's short label.
            double quantityByUnits = product.quantityInUnit * product.quantity;
            prodViewHolder.prodQuantityByUnits.setText(Convert.doubleToTwoDigitsOrInt(quantityByUnits) + UnitsType.getUnitShortLabelOrDefault(product.unitId));
        } else {
            // Both branches set the visibility explicitly, so a recycled row never keeps another
            // state.
            setViewState(prodViewHolder, View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Switches all eight optional views, four values and their borders, together so the columns
     * stay aligned; the argument is a View visibility constant.
     */
    private void setViewState(ProductViewHolder prodViewHolder, int isVisible) {
        prodViewHolder.borderDiscount.setVisibility(isVisible);
        prodViewHolder.prodDiscount.setVisibility(isVisible);
        prodViewHolder.borderPrice.setVisibility(isVisible);
        prodViewHolder.prodPrice.setVisibility(isVisible);
        prodViewHolder.borderSum.setVisibility(isVisible);
        prodViewHolder.prodSum.setVisibility(isVisible);
        prodViewHolder.borderUnit.setVisibility(isVisible);
        prodViewHolder.prodQuantityByUnits.setVisibility(isVisible);

    }

    /**
     * Callback for selecting a product row, passing the shared image view, the position and the
     * element.
     */
    public interface ProductsListener {
        void onProductItemSelected(View sharedImageView, int position, ProductElement product);
    }
}
