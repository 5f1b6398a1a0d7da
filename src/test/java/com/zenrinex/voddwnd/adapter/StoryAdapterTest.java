/*
 * Drives StoryAdapter with a video story and an image story whose links point at a local HTTP
 * server that answers each request with its own path, so a saved file's content shows which link
 * was fetched. One test lays out a RecyclerView, clicks each row's im_delete and waits for both
 * files and the toasts; the other binds hand-made holders in reverse order. tearDown deletes the
 * saved files so each run starts without them.
 */
package com.zenrinex.voddwnd.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.Utils.AppUtils;
import com.zenrinex.voddwnd.model.story.StoryItemModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StoryAdapterTest {

    private HttpServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted before any row saves into
        // AppUtils.RootDirectoryInsta.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Port 0 lets the system pick a free port; stories() reads it back to build the links.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Echoes the path: a request for /video11 gets the 8-byte body "/video11".
            byte[] body = exchange.getRequestURI().getPath().getBytes();
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
        new File(AppUtils.RootDirectoryInsta, "story_11.mp4").delete();
        new File(AppUtils.RootDirectoryInsta, "story_12.png").delete();
    }

    /** A video story (id 11) and an image story (id 12), as the story feed's JSON gives them. */
    private ArrayList<StoryItemModel> stories() {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        String json = "[{\"id\":\"11\",\"media_type\":2,"
                + "\"image_versions2\":{\"candidates\":[{\"url\":\"" + base + "/thumb11.jpg\"}]},"
                + "\"video_versions\":[{\"url\":\"" + base + "/video11\"}]},"
                + "{\"id\":\"12\",\"media_type\":1,"
                + "\"image_versions2\":{\"candidates\":[{\"url\":\"" + base + "/image12\"}]}}]";
        return new Gson().fromJson(json, new TypeToken<ArrayList<StoryItemModel>>() { }.getType());
    }

    /**
     * Polls up to 100 times at 50 ms until the file exists with the expected length (ASCII, so
     * characters equal bytes); if it never appears, readAllBytes throws and the test fails.
     */
    private static String waitForFile(File file, String expected) throws Exception {
        for (int i = 0; i < 100 && !(file.exists() && file.length() == expected.length()); i++) {
            Thread.sleep(50);
        }
        return new String(Files.readAllBytes(file.toPath()));
    }

    @Test
    public void bindsStoriesAndSaveDownloadsEachIntoTheInstagramFolder() throws Exception {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new StoryAdapter(context, stories()));
        // Without a measure and layout pass the RecyclerView makes no holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        View video = list.findViewHolderForAdapterPosition(0).itemView;
        View image = list.findViewHolderForAdapterPosition(1).itemView;
        // Position 0 has media_type 2 and shows the play icon; position 1, with media_type 1,
        // hides it.
        assertEquals(View.VISIBLE, video.findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.iv_play).getVisibility());

        video.findViewById(R.id.im_delete).performClick();
        image.findViewById(R.id.im_delete).performClick();
        // Video story 11 is saved from its video_versions link as .mp4, image story 12 from its
        // image candidate as .png.
        assertEquals("/video11", waitForFile(new File(AppUtils.RootDirectoryInsta, "story_11.mp4"), "/video11"));
        assertEquals("/image12", waitForFile(new File(AppUtils.RootDirectoryInsta, "story_12.png"), "/image12"));
        // Idling the main looper on each pass runs toasts posted from the downloads; the loop
        // stops once two have been shown or after about five seconds.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(context.getString(R.string.download_complete), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindingARowSetsThatRowsViewsEvenWhenAnotherRowWasCreatedLater() {
        StoryAdapter adapter = new StoryAdapter(context, stories());
        FrameLayout parent = new FrameLayout(context);
        // Both holders exist before either is bound, and the later one is bound first, so each
        // bind must reach the views of the holder passed in.
        StoryAdapter.StoryViewHolder first = adapter.onCreateViewHolder(parent, 0);
        StoryAdapter.StoryViewHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(second, 1);
        adapter.onBindViewHolder(first, 0);
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.GONE, second.itemView.findViewById(R.id.iv_play).getVisibility());
        assertTrue(first.itemView.findViewById(R.id.im_delete).hasOnClickListeners());
    }
}
