/*
 * Builds a code-creation screen: it makes one tab per CodeType, swaps a matching input form into a
 * container, and when the create button is pressed it checks the current form, turns its fields
 * into a payload string and passes type, format and payload to the result screen. The selected
 * type and format are fields shared by the tab listeners, the create listener and the format
 * dialog, and the format is loaded from and saved to app preferences. onTypeSelected must run for
 * a type before validateForm or getStringData read that type's form binding, since only
 * onTypeSelected inflates it. Contact, event and WiFi payloads are built as VCARD, VEVENT and
 * WIFI: text, while email, SMS, phone and location get URI-style prefixes.
 */
package qrcode.barcode.scannergold.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.Calendar;

import qrcode.barcode.scannergold.R;
import qrcode.barcode.scannergold.activity.ActivityCreateResult;
import qrcode.barcode.scannergold.activity.ActivityMain;
import qrcode.barcode.scannergold.data.ThisApp;
import qrcode.barcode.scannergold.databinding.FormContactBinding;
import qrcode.barcode.scannergold.databinding.FormEmailBinding;
import qrcode.barcode.scannergold.databinding.FormEventBinding;
import qrcode.barcode.scannergold.databinding.FormLocationBinding;
import qrcode.barcode.scannergold.databinding.FormPhoneBinding;
import qrcode.barcode.scannergold.databinding.FormSmsBinding;
import qrcode.barcode.scannergold.databinding.FormTextBinding;
import qrcode.barcode.scannergold.databinding.FormUrlBinding;
import qrcode.barcode.scannergold.databinding.FormWifiBinding;
import qrcode.barcode.scannergold.databinding.FragmentCreateBinding;
import qrcode.barcode.scannergold.databinding.ItemTypeTabBinding;
import qrcode.barcode.scannergold.model.CodeFormat;
import qrcode.barcode.scannergold.model.CodeType;
import qrcode.barcode.scannergold.model.CreateResult;
import qrcode.barcode.scannergold.utils.Tools;

public class FragmentCreate extends Fragment {

    /**
     * Root binding, set in onCreateView; every other method assumes it is already non-null.
     */
    private FragmentCreateBinding binding;

    /**
     * Per-type form bindings. Each is inflated fresh every time its tab is picked, so input typed
     * into a form is lost when the user switches tabs and back.
     */
    private FormTextBinding formText;
    private FormUrlBinding formUrl;
    private FormEmailBinding formEmail;
    private FormContactBinding formContact;
    private FormEventBinding formEvent;
    private FormSmsBinding formSms;
    private FormPhoneBinding formPhone;
    private FormWifiBinding formWifi;
    private FormLocationBinding formLocation;

    /**
     * Read by the create listener; written by the first-tab setup in initComponent and by every
     * tab click.
     */
    private CodeType selectedType = CodeType.Text;
    /**
     * Defaults to QR_CODE unless a stored preference names another CodeFormat constant.
     */
    private CodeFormat selectedFormat = CodeFormat.QR_CODE;
    /**
     * Order matters: index 0 is preset in every new WiFi form, index 3 ("nopass") makes the
     * password optional in validateForm, and the dialog's "which" index maps straight into this
     * array.
     */
    private static final String wifiTypes[] = new String[]{"WEP", "WPA", "WPA2-EAP", "nopass"};

    /**
     * The three views of the tab currently highlighted, kept so the next click can un-highlight
     * them; null until the first tab is built.
     */
    private TextView previousTypeText = null;
    private LinearLayout previousTypeLyt = null;
    private ImageView previousTypeIcon = null;

    public static FragmentCreate instance() {
        return new FragmentCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCreateBinding.inflate(inflater, container, false);
        initComponent();
        return binding.getRoot();
    }

    private void initComponent() {
        // The preference holds an enum name() written by dialogSelectFormat; Enum.valueOf throws
        // IllegalArgumentException for a string that matches no CodeFormat constant.
        String prefFormat = ThisApp.pref().getCodeFormat();
        if (!TextUtils.isEmpty(prefFormat)) {
            selectedFormat = CodeFormat.valueOf(prefFormat);
        }
        binding.btFormat.setText(selectedFormat.title);

        CodeType[] types = CodeType.values();
        // Clears old tabs so a second onCreateView does not add a duplicate row.
        binding.lytTabs.removeAllViews();
        for (CodeType type : types) {
            ItemTypeTabBinding itemTypeBinding = ItemTypeTabBinding.inflate(getLayoutInflater());
            itemTypeBinding.title.setText(type.name());
            itemTypeBinding.icon.setImageResource(type.getIcon());
            // Each listener captures its own loop's type and binding, so a click always selects
            // the tab that was clicked.
            itemTypeBinding.parent.setOnClickListener(v -> {
                this.selectedType = type;

                itemTypeBinding.parent.setSelected(true);
                itemTypeBinding.title.setTextColor(getResources().getColor(R.color.cardClearBg));
                itemTypeBinding.icon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.cardClearBg));

                // deselect previous tab, unless it is this one
                if (previousTypeText != null && previousTypeLyt != itemTypeBinding.parent) {
                    previousTypeLyt.setSelected(false);
                    previousTypeText.setTextColor(getResources().getColor(R.color.textIconPrimary));
                    previousTypeIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.textIconPrimary));
                }

                // Remembers this tab so the next click knows which one to un-highlight.
                previousTypeText = itemTypeBinding.title;
                previousTypeLyt = itemTypeBinding.parent;
                previousTypeIcon = itemTypeBinding.icon;

                // Rebuilds the form area for the newly selected type, replacing that type's form
                // binding.
                onTypeSelected(selectedType);
            });

            // select first item
            if (previousTypeText == null) {
                // Runs only in the first loop pass, because previousTypeText is non-null
                // afterwards; the first CodeType constant becomes the highlighted tab.
                selectedType = type;

                previousTypeText = itemTypeBinding.title;
                previousTypeLyt = itemTypeBinding.parent;
                previousTypeIcon = itemTypeBinding.icon;

                previousTypeText.setTextColor(getResources().getColor(R.color.cardClearBg));
                previousTypeLyt.setSelected(true);
                previousTypeIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.cardClearBg));
            }
            binding.lytTabs.addView(itemTypeBinding.getRoot());
        }

        // validateForm returns true when a required field is empty, and only then is navigation
        // skipped. The ad call below runs whether or not the form passed.
        binding.btCreate.setOnClickListener(v -> {
            boolean emptyField = validateForm(selectedType);
            if (!emptyField) {
                String resultData = getStringData(selectedType);
                CreateResult result = new CreateResult(selectedType, selectedFormat, resultData);
                ActivityCreateResult.navigate(getActivity(), result);
            }
            // A ClassCastException when the host is not ActivityMain, or any error from the ad
            // call, is caught and ignored, so a click never crashes the screen.
            try {
                ((ActivityMain) getActivity()).showInterstitialAd();
            } catch (Exception e) {
            }
        });

        binding.btFormat.setOnClickListener(v -> dialogSelectFormat());

        // Builds the first form so the create button always has a form binding to read.
        onTypeSelected(CodeType.Text);
    }

    /**
     * Clears the container and inflates a new form binding for the given type. The Event form's
     * date fields open a date picker and then a time picker. The WiFi form's type field is preset
     * and opens a chooser.
     */
    private void onTypeSelected(CodeType selectedType) {
        LinearLayout layout = null;

        // Removing the old form first keeps exactly one form in the container.
        binding.formContainer.removeAllViews();
        if (selectedType.equals(CodeType.Text)) {
            formText = FormTextBinding.inflate(getLayoutInflater());
            layout = formText.getRoot();
        } else if (selectedType.equals(CodeType.URL)) {
            formUrl = FormUrlBinding.inflate(getLayoutInflater());
            layout = formUrl.getRoot();
        } else if (selectedType.equals(CodeType.Email)) {
            formEmail = FormEmailBinding.inflate(getLayoutInflater());
            layout = formEmail.getRoot();
        } else if (selectedType.equals(CodeType.Contact)) {
            formContact = FormContactBinding.inflate(getLayoutInflater());
            layout = formContact.getRoot();
        } else if (selectedType.equals(CodeType.Event)) {
            formEvent = FormEventBinding.inflate(getLayoutInflater());

            // Both date fields share the date-then-time flow, which writes the result back into
            // the field that was tapped.
            formEvent.startDate.getEditText().setOnClickListener(v -> datePickerDialog(formEvent.startDate.getEditText()));
            formEvent.endDate.getEditText().setOnClickListener(v -> datePickerDialog(formEvent.endDate.getEditText()));

            layout = formEvent.getRoot();
        } else if (selectedType.equals(CodeType.SMS)) {
            formSms = FormSmsBinding.inflate(getLayoutInflater());
            layout = formSms.getRoot();
        } else if (selectedType.equals(CodeType.Phone)) {
            formPhone = FormPhoneBinding.inflate(getLayoutInflater());
            layout = formPhone.getRoot();
        } else if (selectedType.equals(CodeType.WiFi)) {
            formWifi = FormWifiBinding.inflate(getLayoutInflater());

            // Presetting wifiTypes[0] means the type field is never blank, and the chooser opens
            // with index 0 checked.
            formWifi.type.getEditText().setText(wifiTypes[0]);
            formWifi.type.getEditText().setOnClickListener(v -> dialogSelectWifiType(formWifi.type.getEditText()));

            layout = formWifi.getRoot();
        } else if (selectedType.equals(CodeType.Location)) {
            formLocation = FormLocationBinding.inflate(getLayoutInflater());
            layout = formLocation.getRoot();
        }

        binding.formContainer.addView(layout);
    }

    /**
     * Returns true (and shows a toast) when a required field is empty. Text, URL, Email, Contact
     * phone, SMS and Phone are trimmed first. Event, WiFi and Location are not, so a field holding
     * only spaces passes there. For Event the end date is optional. For WiFi, SSID "Home" with
     * type "nopass" and an empty password gives false.
     */
    private boolean validateForm(CodeType selectedType) {
        boolean emptyField = false;
        if (selectedType.equals(CodeType.Text)) {
            emptyField = TextUtils.isEmpty(formText.text.getEditText().getText().toString().trim());
        } else if (selectedType.equals(CodeType.URL)) {
            emptyField = TextUtils.isEmpty(formUrl.url.getEditText().getText().toString().trim());
        } else if (selectedType.equals(CodeType.Email)) {
            emptyField = TextUtils.isEmpty(formEmail.email.getEditText().getText().toString().trim());
        } else if (selectedType.equals(CodeType.Contact)) {
            emptyField = TextUtils.isEmpty(formContact.phone.getEditText().getText().toString().trim());
        } else if (selectedType.equals(CodeType.Event)) {
            String title = formEvent.title.getEditText().getText().toString();
            String desc = formEvent.desc.getEditText().getText().toString();
            String location = formEvent.location.getEditText().getText().toString();
            String startDate = formEvent.startDate.getEditText().getText().toString();
            emptyField = TextUtils.isEmpty(title) || TextUtils.isEmpty(desc) || TextUtils.isEmpty(location) || TextUtils.isEmpty(startDate);
        } else if (selectedType.equals(CodeType.SMS)) {
            emptyField = TextUtils.isEmpty(formSms.phone.getEditText().getText().toString().trim());
        } else if (selectedType.equals(CodeType.Phone)) {
            emptyField = TextUtils.isEmpty(formPhone.phone.getEditText().getText().toString().trim());
        } else if (selectedType.equals(CodeType.WiFi)) {
            String name = formWifi.ssid.getEditText().getText().toString();
            String password = formWifi.password.getEditText().getText().toString();
            String wifiType = formWifi.type.getEditText().getText().toString();
            if (wifiType.equals(wifiTypes[3])) {
                emptyField = TextUtils.isEmpty(name);
            } else {
                emptyField = TextUtils.isEmpty(name) || TextUtils.isEmpty(password);
            }
        } else if (selectedType.equals(CodeType.Location)) {
            String latitude = formLocation.latitude.getEditText().getText().toString();
            String longitude = formLocation.longitude.getEditText().getText().toString();
            emptyField = TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude);
        }

        // The toast is shown here so the caller only has to check the returned flag.
        if (emptyField) {
            Tools.showToastCenter(getActivity(), R.string.please_fill_field);
        }
        return emptyField;
    }

    /**
     * Builds the payload from the attached form, using values as typed without trimming. For
     * example, Phone "12345" gives "tel:12345", and latitude "1.5" with longitude "2.5" gives
     * "geo:1.5,2.5". It returns "" if no branch matches.
     */
    private String getStringData(CodeType selectedType) {
        String data = "";
        if (selectedType.equals(CodeType.Text)) {
            data = formText.text.getEditText().getText().toString();
        } else if (selectedType.equals(CodeType.URL)) {
            data = formUrl.url.getEditText().getText().toString();
        } else if (selectedType.equals(CodeType.Email)) {
            data = "mailto:" + formEmail.email.getEditText().getText().toString();
        } else if (selectedType.equals(CodeType.Contact)) {
            String name = formContact.name.getEditText().getText().toString();
            String phone = formContact.phone.getEditText().getText().toString();
            String email = formContact.email.getEditText().getText().toString();
            String address = formContact.address.getEditText().getText().toString();
            data = createVCard(name, phone, email, address);
        } else if (selectedType.equals(CodeType.Event)) {
            String title = formEvent.title.getEditText().getText().toString();
            String desc = formEvent.desc.getEditText().getText().toString();
            String location = formEvent.location.getEditText().getText().toString();
            String startDate = formEvent.startDate.getEditText().getText().toString();
            String endDate = formEvent.endDate.getEditText().getText().toString();
            data = createVEvent(title, desc, location, startDate, endDate);
        } else if (selectedType.equals(CodeType.SMS)) {
            data = "smsto:" + formSms.phone.getEditText().getText().toString();
        } else if (selectedType.equals(CodeType.Phone)) {
            data = "tel:" + formPhone.phone.getEditText().getText().toString();
        } else if (selectedType.equals(CodeType.WiFi)) {
            String name = formWifi.ssid.getEditText().getText().toString();
            String password = formWifi.password.getEditText().getText().toString();
            String wifiType = formWifi.type.getEditText().getText().toString();
            data = createWiFi(name, password, wifiType);
        } else if (selectedType.equals(CodeType.Location)) {
            String latitude = formLocation.latitude.getEditText().getText().toString();
            String longitude = formLocation.longitude.getEditText().getText().toString();
            data = "geo:" + latitude + "," + longitude;
        }
        return data;
    }

    /**
     * Opens a date picker preset to today. On confirm it forwards the chosen date to
     * timePickerDialog, which alone writes the field. Cancelling either dialog leaves the field
     * unchanged.
     */
    private void datePickerDialog(EditText v) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // The month from both Calendar.MONTH and the picker callback is zero-based, and it is
        // passed to Tools.convertToUTCString unchanged.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (view, year1, monthOfYear, dayOfMonth) -> timePickerDialog(v, year1, monthOfYear, dayOfMonth), year, month, day);
        datePickerDialog.show();
    }

    private void timePickerDialog(EditText v, int year, int month, int day) {
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // The picker starts at the current time in 12-hour mode (the last argument is
        // is24HourView). The field gets the converted UTC string only once a time is confirmed.
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), (view, hour1, minute1) -> {
            String utcDate = Tools.convertToUTCString(year, month, day, hour1, minute1);
            v.setText(utcDate);
        }, hour, minute, false);
        timePickerDialog.show();
    }

    private void dialogSelectWifiType(EditText v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // indexOf gives -1 if the field text is not in wifiTypes, and the dialog then shows no
        // item checked.
        int checkedItem = Arrays.asList(wifiTypes).indexOf(v.getText().toString());
        builder.setSingleChoiceItems(wifiTypes, checkedItem, (dialog, which) -> {
            v.setText(wifiTypes[which]);
            dialog.dismiss();
        });
        builder.show();
    }

    /**
     * Lists every CodeFormat title with the current format checked. Picking one updates the button
     * text, selectedFormat and the stored preference together, so the choice is restored by
     * initComponent next time.
     */
    private void dialogSelectFormat() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.barcode_format);
        CodeFormat[] formats = CodeFormat.values();
        String[] formatTitles = new String[formats.length];
        for (int i = 0; i < formats.length; i++) {
            formatTitles[i] = formats[i].title;
        }
        int checkedItem = Arrays.asList(formats).indexOf(this.selectedFormat);
        builder.setSingleChoiceItems(formatTitles, checkedItem, (dialog, which) -> {
            binding.btFormat.setText(formatTitles[which]);
            selectedFormat = formats[which];
            // Stores name() rather than the title because initComponent restores it with
            // CodeFormat.valueOf.
            ThisApp.pref().setCodeFormat(formats[which].name());
            dialog.dismiss();
        });
        builder.show();
    }

    /**
     * TEL is always written, and validateForm has already required a phone. FN, EMAIL and ADR are
     * written only when non-empty. Name "Ann" with phone "555" gives
     * "BEGIN:VCARD\nVERSION:3.0\nFN:Ann\nTEL:555\nEND:VCARD".
     */
    private String createVCard(String name, String phone, String email, String address) {
        StringBuilder vCard = new StringBuilder();
        vCard.append("BEGIN:VCARD\n");
        vCard.append("VERSION:3.0\n");

        if (!TextUtils.isEmpty(name)) {
            vCard.append("FN:").append(name).append("\n");
        }

        vCard.append("TEL:").append(phone).append("\n");

        if (!TextUtils.isEmpty(email)) {
            vCard.append("EMAIL:").append(email).append("\n");
        }

        if (!TextUtils.isEmpty(address)) {
            vCard.append("ADR:").append(address).append("\n");
        }

        vCard.append("END:VCARD");

        return vCard.toString();
    }

    /**
     * Writes every property each time, so an unpicked end date gives an empty "DTEND:" line. Lines
     * are joined with "\n", with no newline after END:VEVENT.
     */
    private String createVEvent(String title, String desc, String location, String startDate, String endDate) {
        StringBuilder vEvent = new StringBuilder();
        vEvent.append("BEGIN:VEVENT\n");

        vEvent.append("SUMMARY:").append(title).append("\n");
        vEvent.append("DESCRIPTION:").append(desc).append("\n");
        vEvent.append("LOCATION:").append(location).append("\n");
        vEvent.append("DTSTART:").append(startDate).append("\n");
        vEvent.append("DTEND:").append(endDate).append("\n");

        vEvent.append("END:VEVENT");

        return vEvent.toString();
    }

    /**
     * SSID "Home", type "WPA" and password "pw" give "WIFI:S:Home;T:WPA;P:pw;;", while "nopass"
     * with no password gives "WIFI:S:Home;T:nopass;;". The last ";" closes the record, which is
     * why it ends with two semicolons.
     */
    private String createWiFi(String name, String password, String wifiType) {
        StringBuilder wifiData = new StringBuilder();
        wifiData.append("WIFI:");
        wifiData.append("S:").append(name).append(";");
        wifiData.append("T:").append(wifiType).append(";");
        // Only an empty password drops the P field; a password typed in under "nopass" is still
        // written.
        if (!password.isEmpty()) {
            wifiData.append("P:").append(password).append(";");
        }
        wifiData.append(";");

        return wifiData.toString();
    }
}
