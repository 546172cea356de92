package com.gardevo.tm012.rubikscube;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

/**
 * timer view
 */
class TimerView extends CubeRenderer {

    /**
     * Each glyph is drawn and followed by a 0.12 shift. The shifts add up along one line: two
     * minute digits, a separator, two second digits, a separator, one tick digit.
     */
    private TexturedQuad digitDrawer = new TexturedQuad(-1, 0.06F, 0.12F);
    private int[] digitTextures = new int[10];
    private int separatorTexture;

    Stopwatch clock;

    TimerView(Context context) {
        super(context);
        this.context = context;
        Settings.init(context);
        clock = new Stopwatch();
    }

    /**
     * A drag turn starts the clock, from the saved time, and the turn that solves the cube stops it.
     * The clock's thread starts with the first turn, so that the saved time shows until then.
     */
    @Override
    void turnEnded() {
        if (cube.state.isSolved()) clock.pause();
        else if (clock.paused) {
            clock.startCounting();
            if (clock.getState() == Thread.State.NEW) clock.start();
        }
    }

    // called as the Activity pauses: the clock stops and the time it counted to is kept. Until a
    // turn since setupScene starts it, elapsedMillis is 0 and the saved time stays as it was.
    @Override
    public void onPause() {
        super.onPause();
        clock.pause();
        if (clock.elapsedMillis > 0) Settings.setTime(clock.elapsedMillis);
    }

    /**
     * Only the last two digits of the minutes show, e.g. 123 draws 2 then 3, since there are ten
     * digit textures. Values below 10 get a leading zero, e.g. 7 draws 0 then 7.
     */
    private void drawTime(GL10 gl) {
        // read once, since the clock's thread may change them while this draws
        int minutes = clock.getMinutes(), seconds = clock.getSeconds();
        if (minutes < 10) {
            digitDrawer.draw(gl, digitTextures[0]);
            gl.glTranslatef(0.12F, 0, 0);
            digitDrawer.draw(gl, digitTextures[minutes]);
        } else {
            digitDrawer.draw(gl, digitTextures[minutes / 10 % 10]);
            gl.glTranslatef(0.12F, 0, 0);
            digitDrawer.draw(gl, digitTextures[minutes % 10]);
        }
        gl.glTranslatef(0.12F, 0, 0);
        digitDrawer.draw(gl, separatorTexture);

        gl.glTranslatef(0.12F, 0, 0);

        if (seconds < 10) {
            digitDrawer.draw(gl, digitTextures[0]);
            gl.glTranslatef(0.12F, 0, 0);
            digitDrawer.draw(gl, digitTextures[seconds]);
        } else {
            digitDrawer.draw(gl, digitTextures[seconds / 10]);
            gl.glTranslatef(0.12F, 0, 0);
            digitDrawer.draw(gl, digitTextures[seconds % 10]);
        }
        gl.glTranslatef(0.12F, 0, 0);
        digitDrawer.draw(gl, separatorTexture);

        gl.glTranslatef(0.12F, 0, 0);
        digitDrawer.draw(gl, digitTextures[clock.tickCount % 10]);
    }

    @Override
    void setupScene(GL10 gl) {
        // Shows the saved time, e.g. 125300 ms gives 2 minutes 5 seconds. reset() then zeroes
        // elapsedMillis, but these fields keep their values until run() recomputes them.
        clock.elapsedMillis = Settings.getTime();
        clock.setSeconds((int) (clock.elapsedMillis / 1000 % 60));
        clock.setMinutes((int) (clock.elapsedMillis / 1000 / 60));

        // digitTextures[i] is drawn for digit i, so the ten ids must be consecutive and in digit
        // order.
        for (int i = 0; i < 10; i++) digitTextures[i] = loadTexture(gl, R.drawable.d0 + i);
        separatorTexture = loadTexture(gl, R.drawable.dx);
        clock.reset();
    }

    @Override
    void drawScene(GL10 gl) {
        gl.glPushMatrix();

        // Multiplies onto the current matrix. The push/pop around it stops it from building up
        // across frames.
        gl.glOrthof(-aspect, aspect, -1, 1, 1, 10);
        gl.glTranslatef(-0.35F, -0.7f, -1);

        if (Settings.getOptions() != 5) drawTime(gl);
        gl.glPopMatrix();
    }

}
