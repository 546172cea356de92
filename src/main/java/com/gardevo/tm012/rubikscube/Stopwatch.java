package com.gardevo.tm012.rubikscube;

/**
 * calculate time
 */
public class Stopwatch extends Thread {

    long elapsedMillis = 0;
    /**
     * Counts tenths since the last start. startCounting resets it without resetting elapsedMillis,
     * so tickCount % 10 need not match the tenths of elapsedMillis.
     */
    int tickCount = 0;
    private int minutes, seconds;
    boolean paused = true;

    void pause() {
        paused = true;
    }

    void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    /**
     * Resumes from the saved time, while restart() begins again from zero.
     */
    void startCounting() {
        paused = false;
        elapsedMillis = Settings.getTime();
        tickCount = 0;
    }

    void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    void reset() {
        paused = true;
        elapsedMillis = 0;
        tickCount = 0;
    }

    void restart() {
        paused = false;
        elapsedMillis = 0;
        tickCount = 0;
    }

    int getMinutes() {
        return minutes;
    }

    int getSeconds() {
        return seconds;
    }

    /**
     * Adds 100 per sleep rather than measured time. Every pass rebuilds minutes and seconds from
     * elapsedMillis, overriding setMinutes and setSeconds, e.g. 125300 ms gives 2 and 5.
     */
    @Override
    public void run() {
        while (true) {
            seconds = (int) (elapsedMillis / 1000);
            minutes = seconds / 60;
            seconds = seconds % 60;
            if (!paused) {
                elapsedMillis += 100;
                tickCount += 1;
                try {
                    this.sleep(100);
                } catch (InterruptedException exception) {
                    exception.printStackTrace();
                }
            } else try {
                this.sleep(100);
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            }
        }
    }

}
