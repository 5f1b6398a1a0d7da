/*
 * Shows a leave-app layout, then after 2000 ms finishes every activity in this task and ends the
 * whole process.
 */
package com.zenrinex.voddwnd;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

public class VM_LeaveAppActivity extends AppCompatActivity {
    Timer tm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaveapp);

        // Runs once, on the Timer's own thread.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                finishAffinity();
                System.exit(0);// close app when the timer fires
            }
        };
        tm = new Timer();
        tm.schedule(timerTask,2000);
    }
}
