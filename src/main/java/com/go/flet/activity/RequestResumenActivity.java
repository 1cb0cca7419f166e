/*
 * Shows the request summary layout edge to edge and pads its root view by the system bar insets,
 * so the content stays clear of the status and navigation bars.
 */
package com.go.flet.activity;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.go.flet.R;

public class RequestResumenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(RequestResumenActivity.this);
        setContentView(R.layout.activity_request_resumen);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            // The insets are returned unconsumed, so child views still receive them.
            v.setPadding(insets.left, insets.top,insets.right, insets.bottom);
            return windowInsets;
        });
    }
}
