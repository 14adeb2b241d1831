package com.lorvera.newspaperphotos;

/**
 * Waits out the splash on its own thread, then opens the home screen.
 */
class SplashLoadRunnable implements Runnable {

    final Splash_Activity activity;

    SplashLoadRunnable(Splash_Activity splash_activity) {
        super();
        this.activity = splash_activity;
    }

    @Override
    public void run() {
        activity.delaySplash();
        activity.openStartActivity();
    }
}
