/*
 * Feeds saved history rows to a RecyclerView: setItems swaps the whole list and redraws, and each
 * bound row reports taps to the listener with the action "click".
 */
package qrcode.barcode.scannergold.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import qrcode.barcode.scannergold.databinding.ItemHistoryBinding;
import qrcode.barcode.scannergold.model.CodeType;
import qrcode.barcode.scannergold.room.table.EntityHistory;
import qrcode.barcode.scannergold.utils.Tools;

/**
 * The saved entries of the History page: icon, title and date; a tap hands the entry on.
 */
public class AdapterHistory extends RecyclerView.Adapter<AdapterHistory.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before the first setItems.
     */
    private List<EntityHistory> items = new ArrayList<>();
    private AdapterListener<EntityHistory> listener;

    public void setItems(List<EntityHistory> items) {
        // The given list is kept as it is, not copied, and must not be null because getItemCount
        // calls size on it.
        this.items = items;
        // Every row is rebound, since no finer change is reported.
        notifyDataSetChanged();
    }

    public void setListener(AdapterListener<EntityHistory> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EntityHistory item = items.get(position);
        // The stored type string is looked up in CodeType to pick the row icon.
        holder.binding.icon.setImageResource(CodeType.valueOf(item.getType()).getIcon());
        holder.binding.title.setText(item.title);
        holder.binding.date.setText(Tools.getFormattedDate(item.saved_date));
        // The item is fixed at bind time while the position is read at click time, so a row moved
        // since binding reports its current place.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(view, "click", item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemHistoryBinding binding;

        ViewHolder(ItemHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
