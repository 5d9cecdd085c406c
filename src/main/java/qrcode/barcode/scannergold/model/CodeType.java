/*
 * Names each content kind the app handles and pairs it with its icon drawable, which getIcon
 * returns.
 */
package qrcode.barcode.scannergold.model;

import androidx.annotation.DrawableRes;

import qrcode.barcode.scannergold.R;

/**
 * The kinds of content a code can hold. The order is the order of the Create page's tabs; Text,
 * the first, is selected first. Names are stored in the history, so they must stay.
 */
public enum CodeType {
    /**
     * ordinal() is the tab index: CreateTest selects a type by clicking the tab row child at this
     * position.
     */
    Text(R.drawable.ic_type_text),
    URL(R.drawable.ic_type_url),
    Email(R.drawable.ic_type_email),
    Contact(R.drawable.ic_type_contact),
    Event(R.drawable.ic_type_event),
    SMS(R.drawable.ic_type_sms),
    Phone(R.drawable.ic_type_phone),
    WiFi(R.drawable.ic_type_wifi),
    Location(R.drawable.ic_type_location);

    private final int icon;

    CodeType(@DrawableRes int icon) {
        this.icon = icon;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }
}
