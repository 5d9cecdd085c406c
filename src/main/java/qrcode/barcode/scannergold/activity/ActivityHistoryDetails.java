/*
 * Shows one saved history entry received as a serializable intent extra: its date, raw content,
 * type icon, and a list of labelled fields parsed from the content. Copy, open and delete actions
 * act on that same entity. Delete asks for confirmation, removes the row by id through the DAO,
 * and closes the screen. With no parsed fields, the raw text is shown in a larger medium font
 * instead.
 */
package qrcode.barcode.scannergold.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import qrcode.barcode.scannergold.R;
import qrcode.barcode.scannergold.adapter.AdapterListener;
import qrcode.barcode.scannergold.adapter.AdapterPairData;
import qrcode.barcode.scannergold.data.ThisApp;
import qrcode.barcode.scannergold.databinding.ActivityHistoryDetailsBinding;
import qrcode.barcode.scannergold.model.CodeType;
import qrcode.barcode.scannergold.model.PairData;
import qrcode.barcode.scannergold.room.table.EntityHistory;
import qrcode.barcode.scannergold.utils.Helper;
import qrcode.barcode.scannergold.utils.Tools;

public class ActivityHistoryDetails extends AppCompatActivity {

    /**
     * Key shared by navigate and onCreate for the entity extra.
     */
    private static final String EXTRA_OBJECT = "key.EXTRA_OBJECT";

    /**
     * Read from the intent in onCreate; its id is the key that the delete confirmation passes to
     * the DAO.
     */
    private EntityHistory entityHistory;
    private AdapterPairData adapter;
    private ActivityHistoryDetailsBinding binding;

    // activity transition
    public static void navigate(Activity activity, EntityHistory obj) {
        Intent i = new Intent(activity, ActivityHistoryDetails.class);
        i.putExtra(EXTRA_OBJECT, obj);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // get extra object bundle
        entityHistory = (EntityHistory) getIntent().getSerializableExtra(EXTRA_OBJECT);

        // if object empty, close / back to past page
        if (entityHistory == null) {
            // Without an entity there is nothing to show; returning skips setup that would read
            // the null field.
            finish();
            return;
        }

        initToolbar();
        initComponent();
        Tools.RTLMode(getWindow());
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(null);
    }

    private void initComponent() {
        binding.btBack.setOnClickListener(view -> finish());

        // data from object model to view
        CodeType type = CodeType.valueOf(entityHistory.getType());
        binding.date.setText(Tools.getFormattedDate(entityHistory.saved_date));
        binding.textResult.setText(entityHistory.content);
        // The type comes from CodeType.valueOf on the stored string, which throws
        // IllegalArgumentException unless that string exactly matches a constant name.
        binding.icon.setImageResource(type.getIcon());
        binding.type.setText(type.name());

        // The copy button and a tap on the text both copy the full raw content.
        binding.btCopy.setOnClickListener(view -> {
            Tools.copyToClipboard(this, entityHistory.content);
        });

        binding.btDelete.setOnClickListener(view -> {
            dialogDeleteConfirmation();
        });

        binding.btOpen.setOnClickListener(view -> {
            // Helper.chooser receives the type, so the action taken depends on what kind of code
            // was saved.
            Helper.chooser(this, type, entityHistory.content);
        });

        binding.textResult.setOnClickListener(view -> {
            Tools.copyToClipboard(this, entityHistory.content);
        });

        // Text entries get no open action, so their button is hidden.
        if (type.equals(CodeType.Text)) {
            binding.btOpen.setVisibility(View.GONE);
        }

        // Helper.format turns the content into labelled pairs according to the type; an empty list
        // means no structured fields are shown.
        List<PairData> items = Helper.format(this, type, entityHistory.content);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not scroll on its own inside its parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
        adapter = new AdapterPairData(this, items);
        binding.recyclerView.setAdapter(adapter);

        adapter.setListener(new AdapterListener<PairData>() {
            @Override
            public void onClick(View view, String action, PairData obj, int position) {
                super.onClick(view, action, obj, position);

                // A row tap copies only that pair's value, not the whole content.
                Tools.copyToClipboard(ActivityHistoryDetails.this, obj.data);
            }
        });

        // When there are no parsed pairs the raw text is the only content, so it is enlarged and
        // set in the medium font.
        if (items.isEmpty()) {
            binding.textResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_medium));
            Typeface font = ResourcesCompat.getFont(this, R.font.custom_font_medium);
            binding.textResult.setTypeface(font);
        }
    }

    public void dialogDeleteConfirmation(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_delete_confirm);
        builder.setMessage(getString(R.string.content_delete_confirm));
        builder.setPositiveButton(R.string.YES, (DialogInterface dialog, int which) -> {
            dialog.dismiss();
            // The row is deleted by id inside the click handler, before the screen closes.
            ThisApp.dao().deleteHistory(entityHistory.id);
            finish();
            // The toast still uses this activity, since finish only schedules its destruction.
            Tools.showToastCenter(ActivityHistoryDetails.this, R.string.delete_success);
        });
        // A null listener lets Cancel simply dismiss the dialog and keep the entry.
        builder.setNegativeButton(R.string.CANCEL, null);
        builder.show();
    }

}
