package renbevio.app.com.renbevio.main.activities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.FragmentItemclientListBinding;
import renbevio.app.com.renbevio.databinding.ItemTtInfoClientBinding;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Clients;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.activities.fragments.interfaces.FragmentEventHandler;

/**
 * The clients (contragents) of the current point of sale, the contracts step of a visit; shown in
 * container_body. Argument fromMenu: opened from a menu rather than a visit step. Showing it marks the
 * step done, while the steps it replaces still hold it; Back shows the steps again.
 */
public class ItemClientFragment extends Fragment implements FragmentEventHandler {

    public ItemClientFragment() {
    }

    @Override
    public boolean onBackPressed() {
        RenbevioContext.showFragment(R.id.container_body, new StepsFragment(), "FRAGMENT_STEPS", 1);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentItemclientListBinding binding = FragmentItemclientListBinding.inflate(inflater, container, false);
        RecyclerView recyclerView = binding.getRoot();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        List<Clients> clients = new ArrayList<>();
        PointsOfSale point = RenbevioContext.getInstance().getCurrentPointOfSale();
        if (point != null)
            clients = Clients.getAllClientsByTTExt(point.getExtID());
        recyclerView.setAdapter(new ClientsAdapter(clients));
        RenbevioContext.getInstance().setCurrentStepDone();
        return recyclerView;
    }

    private static class ClientsAdapter extends RecyclerView.Adapter<ClientsAdapter.ClientHolder> {
        private final List<Clients> clients;

        static class ClientHolder extends RecyclerView.ViewHolder {
            final ItemTtInfoClientBinding binding;

            ClientHolder(ItemTtInfoClientBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        ClientsAdapter(List<Clients> clients) {
            this.clients = clients;
        }

        @NonNull
        @Override
        public ClientHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ClientHolder(ItemTtInfoClientBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ClientHolder holder, int position) {
            Clients client = clients.get(position);
            holder.binding.tvContragentTitle.setText(client.getName());
            holder.binding.tvContragentAddress.setText(client.getLegalAddress());
            holder.binding.tvEDRPOUValue.setText(client.getSubjCode());
            holder.binding.lloContractsTitle.setVisibility(View.GONE);
            holder.binding.lloContractsItems.setVisibility(View.GONE);
            holder.binding.lloLicensesTitle.setVisibility(View.GONE);
            holder.binding.lloLicensesItems.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return clients.size();
        }
    }
}
