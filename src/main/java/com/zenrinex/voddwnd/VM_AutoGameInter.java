/*
 * Reads the first config row, loads its image with Picasso and wires the image tap and the close
 * button.
 */
package com.zenrinex.voddwnd;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

/**
 * The timed full-screen game interstitial that InterstitialTimer opens: it shows the config's
 * image1; a tap on it opens the game page that "chkintergamead" names, the close button finishes.
 */
public class VM_AutoGameInter extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_game_inter);
        // Relies on the splash having filled xnsvideo_data with at least one entry. Both listeners
        // read this same row.
        final AdConfig2 config = VM_SplashScreen.xnsvideo_data.get(0);
        ImageView image = findViewById(R.id.game_image);
        Picasso.with(this).load(config.image1).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any value other than "gamezop" or "qureka" falls through to three_url; for
                // example, "other" opens three_url.
                String url = config.chkintergamead.equals("gamezop") ? config.gamezop_url
                        : config.chkintergamead.equals("qureka") ? config.qureka_url : config.three_url;
                // The null bundle starts the page with no launch options, and this activity stays
                // in the back stack beneath it.
                CustomTabsHelper.startActivity(VM_AutoGameInter.this, new Intent(Intent.ACTION_VIEW, Uri.parse(url)), null);
            }
        });
        findViewById(R.id.game_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
