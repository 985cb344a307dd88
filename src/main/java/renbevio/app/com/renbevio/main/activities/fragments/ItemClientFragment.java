/*
 * Lists the clients of the current point of sale, each row filled with the client view built by
 * PointInfoFragment.clientInfo. onCreateView loads the clients by the point's ext id, with an
 * empty list when there is no point. It then sets a ClientsAdapter and marks the current step
 * done. As a FragmentEventHandler it turns Back into showing StepsFragment in container_body and
 * passes every touch on.
 */
package renbevio.app.com.renbevio.main.activities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.FragmentItemclientListBinding;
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
        // True tells the host the back press was handled, so it does not run its own back action.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // False for every touch, so the host processes it normally.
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
        // Marked done whenever the view is created, even when the point has no clients.
        RenbevioContext.getInstance().setCurrentStepDone();
        return recyclerView;
    }

    /**
     * Static, so it holds no reference to the fragment; it reads the current point from
     * RenbevioContext instead.
     */
    private static class ClientsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Clients> clients;

        ClientsAdapter(List<Clients> clients) {
            this.clients = clients;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows start as empty vertical containers; their content is added in onBindViewHolder.
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {};
        }

        /** The client as the point information shows it, with its contracts and licenses. */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LinearLayout row = (LinearLayout) holder.itemView;
            // A recycled row still holds the previous client's view, so it is emptied before the
            // new one is added.
            row.removeAllViews();
            // The current point is read again at every bind.
            row.addView(PointInfoFragment.clientInfo(LayoutInflater.from(row.getContext()), clients.get(position),
                    RenbevioContext.getInstance().getCurrentPointOfSale()).getRoot());
        }

        @Override
        public int getItemCount() {
            return clients.size();
        }
    }
}
