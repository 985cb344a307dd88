/*
 * Lists debtor clients, one card per client, with an expandable list of per-contract balance rows
 * and two totals. onBindViewHolder loads the client's balances and inflates a row for each balance
 * with a contract header, summing those. Balances without a header fill a single status panel and
 * a separate pair of sums, and the totals come from that second group whenever it is non-empty.
 * Tapping a card that has at least one contract row toggles the row list and the arrow icon, with
 * the open state kept on the ViewHolder.
 */
package renbevio.app.com.renbevio.main.activities.fragments;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Balances;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Clients;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.List;

class DebtorsItemsRecyclerViewAdapter extends RecyclerView.Adapter<DebtorsItemsRecyclerViewAdapter.ViewHolder> {

    /**
     * Used to inflate the balance rows and to read the status strings.
     */
    private final Context cnx;
    /**
     * Held as passed in; getItemCount and binding read it directly.
     */
    private final List<Clients> clients;


    DebtorsItemsRecyclerViewAdapter(@NonNull List<Clients> items, Context cnx) {
        clients = items;
        this.cnx = cnx;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_debtors_items, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        try {
            holder.mItem = clients.get(position);
            // The client's balances are initialised on every bind, before getClientBalances is
            // read.
            holder.mItem.initClientBalances();

            // Running totals over the balances that have a contract header.
            double summ = 0;
            double overdue = 0;

            // Running totals over the balances whose contract header is empty.
            double summNo = 0;
            double overNo = 0;

            boolean checkNo = false;
            List<Balances> balancesList = holder.mItem.getClientBalances();
            // a recycled holder still carries the rows of its previous client
            holder.balancesList.removeAllViews();
            // The headerless panel starts hidden and is shown again only if such a balance exists.
            holder.linearLayoutOtgr.setVisibility(View.GONE);
            if (balancesList.size() > 0) {
                for (int i = 0; i < balancesList.size(); i++) {
                    if (!balancesList.get(i).getContractHeaderExtID().isEmpty()) {
                        LayoutInflater inflater = LayoutInflater.from(cnx);
                        // The arrow becomes visible as soon as any contract row is added, and that
                        // visibility is what enables the click listener below.
                        holder.arrow.setVisibility(View.VISIBLE);
                        // Rows are inflated without a parent and are attached later through
                        // addView.
                        final View view = inflater.inflate(R.layout.balance_list_item, null, false);

                        TextView summContent = view.findViewById(R.id.textViewDolg);
                        summContent.setText(String.format("%s", Convert.moneyToStringDebitWithS(balancesList.get(i).getBalance())));

                        TextView overVal = view.findViewById(R.id.textViewProsr);
                        overVal.setText(String.format("%s", Convert.moneyToStringDebitWithS(balancesList.get(i).getBalanceOverdue())));

                        String contractHeader = balancesList.get(i).getContractHeaderExtID();
                        final TextView numberContent = view.findViewById(R.id.textViewNumberContent);
                        numberContent.setText(contractHeader);

                        boolean limit = balancesList.get(i).getLimitOverdue();
                        final TextView otgrContent = view.findViewById(R.id.textViewOtgr);
                        // When the limit flag is set, the row shows the "no" string in one fixed
                        // colour; otherwise it shows the ok string in another.
                        if (limit) {
                            otgrContent.setTextColor(Color.parseColor("#e73366"));
                            otgrContent.setText(cnx.getString(R.string.dialog_base_no_caps));
                        } else {
                            otgrContent.setText(cnx.getString(R.string.client_list_exitAppOk));
                            otgrContent.setTextColor(Color.parseColor("#00E676"));
                        }
                        // The divider of the last row is hidden, but only when the last balance in
                        // the list has a contract header.
                        if (i + 1 == balancesList.size()) {
                            final View lineGrey = view.findViewById(R.id.line_grey);
                            lineGrey.setVisibility(View.INVISIBLE);
                        }
                        holder.balancesList.addView(view);

                        summ = summ + balancesList.get(i).getBalance();
                        overdue = overdue + balancesList.get(i).getBalanceOverdue();

                    } else {
                        // When there are several headerless balances, the panel shows the limit
                        // status of the last one, while their amounts are added together.
                        checkNo = true;
                        holder.linearLayoutOtgr.setVisibility(View.VISIBLE);
                        TextView otgrTesNo = holder.linearLayoutOtgr.findViewById(R.id.textViewOtgrTesNO);
                        if (balancesList.get(i).getLimitOverdue()) {
                            otgrTesNo.setTextColor(Color.parseColor("#e73366"));
                            otgrTesNo.setText(cnx.getString(R.string.dialog_base_no_caps));
                        } else {
                            otgrTesNo.setText(cnx.getString(R.string.client_list_exitAppOk));
                            otgrTesNo.setTextColor(Color.parseColor("#00E676"));
                        }

                        // balances without a contract header
                        summNo += balancesList.get(i).getBalance();
                        overNo += balancesList.get(i).getBalanceOverdue();
                    }

                }
            }

            // totals come from the balances without a contract header if there are any
            if (checkNo) {
                // Contract balances of 100 and 50 plus a headerless 30 show 30 as the total; the
                // 150 appears only in the individual rows.
                holder.totalBalances.setText(String.format("%s", Convert.moneyToStringDebitWithS(summNo)));
                holder.totalOver.setText(String.format("%s", Convert.moneyToStringDebitWithS(overNo)));
            } else {
                holder.totalBalances.setText(String.format("%s", Convert.moneyToStringDebitWithS(summ)));
                holder.totalOver.setText(String.format("%s", Convert.moneyToStringDebitWithS(overdue)));
            }

            holder.clientName.setText(clients.get(position).getName());

            // A client with only headerless balances gets no click listener from this bind.
            if (holder.arrow.getVisibility() == View.VISIBLE) {
                holder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // isOpen starts true, so the first tap on a new holder hides the rows.
                        holder.isOpen = !holder.isOpen;

                        if (holder.isOpen) {
                            holder.balancesList.setVisibility(View.VISIBLE);
                            holder.arrow.setImageResource(R.drawable.ic_keyboard_arrow_up_48px);
                        } else {
                            holder.balancesList.setVisibility(View.GONE);
                            holder.arrow.setImageResource(R.drawable.ic_keyboard_arrow_down_48px);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Any exception during binding is only printed, which can leave the holder partly
            // filled.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    /**
     * Caches the views of one card together with the client currently bound to it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final View mView;
        private final TextView clientName;
        private final TextView totalOver;
        private final TextView totalBalances;
        private final LinearLayout balancesList;
        private final ImageView arrow;
        private final LinearLayout linearLayoutOtgr;


        private Clients mItem;
        /**
         * The open state belongs to the holder, not the client, and onBindViewHolder does not
         * reset it, so a recycled holder keeps the state from its previous client.
         */
        boolean isOpen = true;

        ViewHolder(View view) {
            super(view);
            mView = view;

            clientName = view.findViewById(R.id.clientName);
            totalOver = view.findViewById(R.id.totalOver);
            totalBalances = view.findViewById(R.id.totalBalances);
            balancesList = view.findViewById(R.id.debtors_list_by_client);
            arrow = view.findViewById(R.id.node_image);
            linearLayoutOtgr = view.findViewById(R.id.linearLayoutOtgr);
        }

    }
}
