package com.fendarel.iosclock;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The home-screen widget's configure screen.
 */
public final class WidgetDateTimeConfigureActivity extends AppCompatActivity {
    int backgroundColor;
    float backgroundAlpha;
    int selectedSize;

    void updateBackground() {
    }

    void applySize() {
    }

    void handleFirstClick() {
    }

    void handleSecondClick() {
    }

    void handleThirdClick() {
    }
}
