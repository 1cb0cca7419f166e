// Stand-in Places picker: the user types name, address, postal code, country code and coordinates;
// OK returns them as extras (read by Autocomplete.getPlaceFromIntent). A country restriction is prefilled.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;
    public static final String EXTRA_NAME = "name", EXTRA_ADDRESS = "address", EXTRA_POSTAL_CODE = "postal_code",
            EXTRA_COUNTRY = "country", EXTRA_LATITUDE = "latitude", EXTRA_LONGITUDE = "longitude";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        String[] keys = {EXTRA_NAME, EXTRA_ADDRESS, EXTRA_POSTAL_CODE, EXTRA_COUNTRY, EXTRA_LATITUDE, EXTRA_LONGITUDE};
        EditText[] fields = new EditText[keys.length];
        for (int i = 0; i < keys.length; i++) {
            fields[i] = new EditText(this);
            fields[i].setHint(keys[i]);
            layout.addView(fields[i]);
        }
        fields[3].setText(getIntent().getStringExtra(EXTRA_COUNTRY));
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            Intent result = new Intent();
            for (int i = 0; i < 4; i++) result.putExtra(keys[i], fields[i].getText().toString().trim());
            try {
                result.putExtra(EXTRA_LATITUDE, Double.parseDouble(fields[4].getText().toString().trim()));
                result.putExtra(EXTRA_LONGITUDE, Double.parseDouble(fields[5].getText().toString().trim()));
            } catch (NumberFormatException e) {
                fields[4].setError("latitude and longitude must be numbers");
                return;
            }
            setResult(RESULT_OK, result);
            finish();
        });
        layout.addView(ok);
        setContentView(layout);
    }
}
