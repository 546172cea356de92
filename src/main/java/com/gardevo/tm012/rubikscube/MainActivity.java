package com.gardevo.tm012.rubikscube;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the cube with its stopwatch.
 */
public class MainActivity extends Activity {

    TimerView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoundManager.init(this);
        view = new TimerView(this);
        setContentView(view);
    }

    @Override
    protected void onPause() {
        super.onPause();
        view.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        view.onResume();
    }
}
