/*
 * Stand-in for the bxvip SDK's start screen, whose remote start switch is a vendor service that is
 * not rebuilt here. It asks no server: its start hands straight on to the app's toYourMainActivity().
 */
package co.bxvip.sdk.ui;

import android.app.Activity;
import android.os.Bundle;

public abstract class BxStartActivityImpl extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toYourMainActivity();
    }

    public abstract void toYourMainActivity();
}
