package com.gardevo.tm012.rubikscube;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.gardevo.tm012.rubikscube.solver.CubeConstants;

/**
 * Shows the cube with its stopwatch; its menu plays the solver's moves for a stage.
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

    // the clock's thread ends with the Activity
    @Override
    protected void onDestroy() {
        super.onDestroy();
        view.clock.interrupt();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String[] stages = getResources().getStringArray(R.array.stages);
        for (int i = 0; i < stages.length; i++) menu.add(Menu.NONE, i, i, stages[i]);
        return true;
    }

    /**
     * Plays the chosen stage's moves off the UI thread; no drag turns a layer while they play.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int stage = item.getItemId();
        if (CubeConstants.animating || view.cube == null) return true;
        CubeConstants.animating = true;
        new Thread() {
            @Override
            public void run() {
                view.cube.playStage(stage);
                CubeConstants.animating = false;
            }
        }.start();
        return true;
    }
}
