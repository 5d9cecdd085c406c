/*
 * Shows the saved history entries in a vertical list and opens an entry's details screen when one
 * is tapped. The adapter is created once with the fragment, so it outlives a rebuilt view.
 * onCreateView attaches the adapter to the inflated list and sets its click listener. onResume
 * then fills it from the database each time the page becomes visible, which also gives the first
 * fill.
 */
package qrcode.barcode.scannergold.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import qrcode.barcode.scannergold.R;
import qrcode.barcode.scannergold.activity.ActivityHistoryDetails;
import qrcode.barcode.scannergold.adapter.AdapterHistory;
import qrcode.barcode.scannergold.adapter.AdapterListener;
import qrcode.barcode.scannergold.data.ThisApp;
import qrcode.barcode.scannergold.room.table.EntityHistory;

/**
 * The History page: saved scans, newest first.
 */
public class FragmentHistory extends Fragment {

    /**
     * Kept as a field rather than built in onCreateView, so one adapter serves every view this
     * fragment inflates.
     */
    private final AdapterHistory adapter = new AdapterHistory();

    public static FragmentHistory instance() {
        return new FragmentHistory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root element must itself be a RecyclerView, or this cast throws.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_history, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new AdapterListener<EntityHistory>() {
            @Override
            public void onClick(View view, String action, EntityHistory obj, int position) {
                // The action and position are ignored: any tap opens the details screen for the
                // tapped entry object.
                ActivityHistoryDetails.navigate(getActivity(), obj);
            }
        });
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every return, so an entry deleted in its details screen is gone.
        adapter.setItems(ThisApp.dao().getAllHistory());
    }
}
