/*
 * Adapters call onClick with the row view, an action name, the item and its adapter position; the
 * default does nothing.
 */
package qrcode.barcode.scannergold.adapter;

import android.view.View;

/**
 * Click listener of the adapters; override the methods needed.
 */
public class AdapterListener<T> {

    public void onClick(View view, String action, T obj, int position) {
    }
}
