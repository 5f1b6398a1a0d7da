/*
 * Checks that each button leading on from the four first-run slides, the language pick and the
 * country pick ends in a next screen. It uses the config record that FlowTestBase stores with all
 * modes "off". modes() writes one value by reflection into each matching button-mode field of that
 * record, and buttons() collects the views a screen offers. One test uses "oldadmob" with
 * interstitials set not to fill. The other creates each screen offline, restores the network, and
 * expects a started screen in "newadmob" or a promo dialog in "qureka".
 */
package com.zenrinex.voddwnd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zenrinex.voddwnd.Activities.SlideFourActivity;
import com.zenrinex.voddwnd.Activities.SlideOneActivity;
import com.zenrinex.voddwnd.Activities.SlideThreeActivity;
import com.zenrinex.voddwnd.Activities.SlideTwoActivity;
import com.zenrinex.voddwnd.localads.Country_Activity;
import com.zenrinex.voddwnd.localads.LanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The first-run slides and the language and country screens: every button leads on, whatever the ad mode. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunScreensTest extends FlowTestBase {
    /**
     * The order matters: subList(4, 6) in the qureka case picks LanguageActivity and
     * Country_Activity.
     */
    private static final List<Class<? extends Activity>> SCREENS = List.of(SlideOneActivity.class, SlideTwoActivity.class,
            SlideThreeActivity.class, SlideFourActivity.class, LanguageActivity.class, Country_Activity.class);

    /** Sets the mode of every next, skip and item button of these screens. */
    private void modes(String mode) throws IllegalAccessException {
        for (Field f : AdConfig2.class.getFields()) {
            // matches() must cover the whole name, so "splashstartmode" stays "off"; a matching
            // field that is not a String would make set() throw.
            if (f.getName().matches("slide.*btnmode|(language|country)itemclickmode")) {
                f.set(config, mode);
            }
        }
    }

    /** The buttons that lead on from the screen: next and skip, the five languages, the first country. */
    private static List<View> buttons(Activity screen) {
        List<View> views = new ArrayList<>();
        if (screen instanceof Country_Activity) {
            // Country items carry no id; the first one is the child at index 1 of the parent of
            // adlay.
            views.add(((ViewGroup) screen.findViewById(R.id.adlay).getParent()).getChildAt(1));
        }
        for (int id : new int[] {R.id.txt_next, R.id.txt_skip, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5}) {
            // findViewById returns null for ids this layout lacks; those ids are skipped.
            if (screen.findViewById(id) != null) {
                views.add(screen.findViewById(id));
            }
        }
        return views;
    }

    @Test
    public void everyOldadmobButtonMovesOnWhenNoAdFills() throws Exception {
        modes("oldadmob");
        // A static switch, reset in FlowTestBase.tearDown, so it stays set across all six screens
        // of this loop.
        com.google.android.gms.ads.InterstitialAd.noFill = true;
        for (Class<? extends Activity> type : SCREENS) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            for (View button : buttons(screen)) {
                button.performClick();
                // a few tasks at most: a load that retries at once would never let the looper idle
                for (int i = 0; i < 20 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
                    // runOneTask runs a single queued task; peekNextStartedActivity leaves the
                    // intent in place for the assertion below.
                    shadowOf(Looper.getMainLooper()).runOneTask();
                }
                // getNextStartedActivity removes the intent, so the next button's wait starts from
                // an empty queue.
                assertNotNull(type.getSimpleName(), shadowOf(screen).getNextStartedActivity());
                // The most recently created dialog must not still be showing once the screen has
                // moved on.
                assertFalse(type.getSimpleName(), ShadowDialog.getLatestDialog().isShowing());
            }
        }
    }

    @Test
    public void everyNewadmobAndQurekaButtonWorksAfterAnOfflineStart() throws Exception {
        for (String mode : new String[] {"newadmob", "qureka"}) {
            modes(mode);
            for (Class<? extends Activity> type : mode.equals("newadmob") ? SCREENS : SCREENS.subList(4, 6)) {
                // The screen is created with no active network, and the network is given back
                // before any click, so the clicks run online.
                NetworkInfo network = Flow.offline();
                Activity screen = Robolectric.buildActivity(type).setup().get();
                Flow.online(network);
                for (View button : buttons(screen)) {
                    button.performClick();
                    if (mode.equals("newadmob")) {
                        // No looper run here: in "newadmob" the click itself must start the next
                        // screen.
                        assertNotNull(type.getSimpleName(), shadowOf(screen).getNextStartedActivity());
                    } else {
                        Dialog promo = ShadowDialog.getLatestDialog();
                        assertTrue(type.getSimpleName(), promo.isShowing() && promo.findViewById(R.id.ivFullImage) != null);
                        // Dismissed so this click's promo is not left open while the next button
                        // is tested.
                        promo.dismiss();
                    }
                }
            }
        }
    }
}
