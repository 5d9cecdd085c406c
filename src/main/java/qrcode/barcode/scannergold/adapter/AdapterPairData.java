/*
 * Shows PairData items as rows with a title and a data text, inflated from item_pair_data, and
 * forwards a row tap to the optional listener with action "click".
 */
package qrcode.barcode.scannergold.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import qrcode.barcode.scannergold.R;
import qrcode.barcode.scannergold.model.PairData;

/**
 * A row per labelled field; a tap hands the field to the listener.
 */
public class AdapterPairData extends RecyclerView.Adapter<AdapterPairData.ViewHolder> {

    private final Context context;
    /**
     * Held by reference; edits to this list show only after the adapter is told of them.
     */
    private final List<PairData> items;
    private AdapterListener<PairData> listener;

    public AdapterPairData(Context context, List<PairData> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(AdapterListener<PairData> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context; attachToParent false leaves adding the row to the
        // RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pair_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PairData item = items.get(position);
        holder.title.setText(item.title);
        holder.data.setText(item.data);
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                // getAdapterPosition is read when tapped, so it matches the row's current place,
                // while the item is the one bound.
                listener.onClick(view, "click", item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView data;

        ViewHolder(View view) {
            super(view);
            // Views are found once per holder here, so binding only sets text.
            title = view.findViewById(R.id.title);
            data = view.findViewById(R.id.data);
        }
    }
}
