package com.gardevo.tm012.rubikscube;

/**
 * calculate time
 */
public class Stopwatch extends Thread {

    // shared with the threads that start, pause and draw it
    volatile long elapsedMillis = 0;
    /**
     * Counts tenths since the last start. startCounting resets it without resetting elapsedMillis,
     * so tickCount % 10 need not match the tenths of elapsedMillis.
     */
    volatile int tickCount = 0;
    private volatile int minutes, seconds;
    volatile boolean paused = true;

    void pause() {
        paused = true;
    }

    void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    /**
     * Resumes from the saved time, while restart() begins again from zero.
     */
    synchronized void startCounting() {
        paused = false;
        elapsedMillis = Settings.getTime();
        tickCount = 0;
    }

    void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    synchronized void reset() {
        paused = true;
        elapsedMillis = 0;
        tickCount = 0;
    }

    synchronized void restart() {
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
     * elapsedMillis, overriding setMinutes and setSeconds, e.g. 125300 ms gives 2 and 5. A step
     * takes the lock that startCounting, reset and restart hold, so neither loses the other's
     * values. An interrupt ends the thread.
     */
    @Override
    public void run() {
        while (true) {
            int total = (int) (elapsedMillis / 1000);
            minutes = total / 60;
            seconds = total % 60;
            if (!paused) {
                synchronized (this) {
                    if (!paused) {
                        elapsedMillis += 100;
                        tickCount += 1;
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException exception) {
                    return;
                }
            } else try {
                Thread.sleep(100);
            } catch (InterruptedException exception) {
                return;
            }
        }
    }

}
