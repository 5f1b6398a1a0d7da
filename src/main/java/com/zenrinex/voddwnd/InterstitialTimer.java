/*
 * A static, app-wide timer: start posts an InterstitialTask after the delay read from the config's
 * interad_duration, and only when online; stop cancels it. When the task runs online and the mode
 * is one of three values, it opens VM_AutoGameInter in a new task. It then clears canShowGameAd,
 * so later runs do nothing until a screen sets the flag to true again. Offline, the task only
 * shows a toast.
 */
package com.zenrinex.voddwnd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

public class InterstitialTimer
{
    /**
     * All state is static and shared by every caller. Each start replaces the handler and the
     * task, so stop cancels only the most recent one.
     */
    public static Handler handler;
    public static Runnable timerTask;
    public static Context appContext;
    /**
     * One-shot gate, cleared when the game activity is launched and re-armed by screens such as
     * ImageViewerActivity.
     */
    public static boolean canShowGameAd=true;
    public static void start(Context c)
    {
        handler = new Handler();
        // The task constructor stores c in appContext, and the isNetworkAvailable call on the next
        // line needs that context, so this order matters.
        timerTask = new InterstitialTimer.InterstitialTask(c);
        if(isNetworkAvailable()) {
            // The string is parsed as milliseconds; for example, "30000" waits 30 seconds. A
            // non-numeric value throws NumberFormatException.
            handler.postDelayed(timerTask, Long.parseLong(VM_SplashScreen.xnsvideo_data.get(0).interad_duration));

        }

    }

    public static void stop()
    {
        try {
            // If stop runs before any start, handler is null; the exception is caught and printed.
            handler.removeCallbacks(timerTask);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static boolean isNetworkAvailable() {
        boolean networkAvailable = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if(networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected())
                networkAvailable = true;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return networkAvailable;
    }
    public static class InterstitialTask implements Runnable
    {
        public InterstitialTask(Context c)
        {
            appContext = c;
        }

        public boolean isNetworkAvailable() {
            boolean networkAvailable = false;
            try {
                ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if(networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected())
                    networkAvailable = true;
            } catch (Exception e) {
                Log.e("Connectivity Exception", e.getMessage());
            }
            return networkAvailable;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void run()
        {

            if(isNetworkAvailable()) {
                if(VM_SplashScreen.xnsvideo_data.get(0).chkintergamead.equals("gamezop")) {
               if(canShowGameAd == false)
                    return;
                    canShowGameAd=false;
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when appContext is
                    // not an Activity.
                    appContext.startActivity(new Intent(appContext, VM_AutoGameInter.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                }else if(VM_SplashScreen.xnsvideo_data.get(0).chkintergamead.equals("qureka")){
                    if(canShowGameAd == false)
                        return;
                    canShowGameAd=false;
                    appContext.startActivity(new Intent(appContext, VM_AutoGameInter.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                else if(VM_SplashScreen.xnsvideo_data.get(0).chkintergamead.equals("three")){
                    if(canShowGameAd == false)
                        return;
                    canShowGameAd=false;
                    appContext.startActivity(new Intent(appContext, VM_AutoGameInter.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                }
                else if(VM_SplashScreen.xnsvideo_data.get(0).chkintergamead.equals("off"))
                {

                }

            }else{
                Toast.makeText(appContext, "Connect Internet",Toast.LENGTH_SHORT).show();
            }

        }
    }
}
