/*
 * Shows a full-screen splash layout and starts SplashLoadRunnable on a worker thread. delaySplash
 * blocks its calling thread for about 2 seconds. openStartActivity then moves on to
 * Start_Activity_Second and finishes the splash.
 */
package com.lorvera.newspaperphotos;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class Splash_Activity extends AppCompatActivity {

    final void delaySplash() {
        // The loop runs 10 times at 200 ms each, about 2 seconds in all.
        for (int i = 0; i < 100; i += 10) {
            try {
                Thread.sleep(200);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    final void openStartActivity() {
        Intent intent = new Intent(getApplicationContext(), Start_Activity_Second.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.content_splash);
        new Thread(new SplashLoadRunnable(this)).start();
    }
}
