package com.garsaria.prl_app.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.garsaria.prl_app.R;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

/**
 * Crash screen started by CustomActivityOnCrash after an uncaught exception: shows the configured
 * error picture and lets the user reopen the app (at the configured restart activity) or close it.
 */
public class ErrorDefaultErrorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_default);
        // The configuration CustomActivityOnCrash put into the intent that started this screen.
        final CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        // Null means no picture was configured, and the layout's own image stays.
        if (config.getErrorDrawable() != null) {
            ((ImageView) findViewById(R.id.iv_error_image)).setImageResource(config.getErrorDrawable());
        }
        // Both buttons pass the same configuration, which holds the restart activity.
        findViewById(R.id.btn_error_restart).setOnClickListener(v -> CustomActivityOnCrash.restartApplication(this, config));
        findViewById(R.id.btn_error_close).setOnClickListener(v -> CustomActivityOnCrash.closeApplication(this, config));
    }
}
