package com.elnorio.jiamixiangceguanjia.wifi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.elnorio.jiamixiangceguanjia.AppDriver;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.TestActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.FolderActivity;
import com.elnorio.jiamixiangceguanjia.model.entity.FolderInfoBean;
import com.elnorio.jiamixiangceguanjia.server.NetUtil;
import com.elnorio.jiamixiangceguanjia.utils.FileUtilsNew;
import com.elnorio.jiamixiangceguanjia.utils.JsonUtil;
import com.elnorio.jiamixiangceguanjia.widget.dialog.WifiDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Wi-Fi transfer: an album's files fetched over HTTP from this machine while the server runs. */
@RunWith(RobolectricTestRunner.class)
public class WifiTransferTest {

    @Test
    public void exportOverWifiServesTheAlbum() throws Exception {
        File dir = new File(FileUtilsNew.getSaveDir(RuntimeEnvironment.getApplication()), "1folder");
        dir.mkdirs();
        // Five fixed bytes, compared exactly with what the server returns for a.jpg.
        byte[] photo = {(byte) 0xff, (byte) 0xd8, 1, 2, 3};
        Files.write(new File(dir, "a.jpg").toPath(), photo);
        Files.write(new File(dir, "b.mp4").toPath(), new byte[]{9});
        FolderInfoBean album = new FolderInfoBean("旅行", "共2个文件", 3, dir.getPath(), false, "");
        Activity folder = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), FolderActivity.class)
                .putExtra("folder_bean", JsonUtil.toJsonString(album)).putExtra("position", 2));
        TextView right = folder.findViewById(R.id.tv_right);
        // tv_right is polled until it reads 批量操作, then tapped; the share entry and its Wi-Fi
        // option are tapped next.
        for (int i = 0; i < 100 && !"批量操作".contentEquals(right.getText()); i++) {
            wait(20);
        }
        right.performClick();
        AppDriver.idle();
        folder.findViewById(R.id.ll_share).performClick();
        AppDriver.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wifi).performClick();
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof WifiDialog); i++) {
            wait(20);
        }
        Dialog wifi = ShadowDialog.getLatestDialog();
        // The dialog must show the device address from NetUtil with port 8888, while the requests
        // below go to 127.0.0.1.
        String url = "http://" + NetUtil.getLocalIpAddress(folder) + ":8888";
        assertEquals("2.打开电脑，在浏览器>搜索栏输入 " + url + " 即可", ((TextView) wifi.findViewById(R.id.tv_content)).getText().toString());

        String list = new String(get("/", 200), StandardCharsets.UTF_8);
        assertTrue(list, list.contains("<a href=\"/a.jpg\">a.jpg</a>") && list.contains("<a href=\"/b.mp4\">b.mp4</a>"));
        // Serving a.jpg is checked by content type, length and bytes; the requests that follow
        // expect 404 for a name not in the folder, 200 for an encoded parent step that lands back
        // in the same album, and 403 for one that leaves it.
        HttpURLConnection file = open("/a.jpg");
        assertEquals("image/jpeg", file.getContentType());
        assertEquals(photo.length, file.getContentLength());
        assertArrayEquals(photo, file.getInputStream().readAllBytes());
        get("/c.jpg", 404);
        get("/..%2F1folder%2Fa.jpg", 200);
        get("/..%2Fmorenxiangce", 403);

        wifi.findViewById(R.id.tv_quxiao).performClick();
        AppDriver.idle();
        // Cancelling the dialog must stop the server.
        assertRefused();
    }

    @Test
    public void testActivityStartsAndStopsTheServer() throws Exception {
        ActivityController<TestActivity> screen = Robolectric.buildActivity(TestActivity.class).setup();
        Activity test = screen.get();
        TextView tv1 = test.findViewById(R.id.tv_1);
        // The first button starts the server and writes its URL into tv_1; button2 stops it, the
        // first button starts it again, and destroying the activity stops it too.
        test.findViewById(R.id.button).performClick();
        for (int i = 0; i < 100 && !tv1.getText().toString().startsWith("http://"); i++) {
            wait(20);
        }
        assertEquals("http://" + NetUtil.getLocalIpAddress(test) + ":8888", tv1.getText().toString());
        get("/", 200);
        test.findViewById(R.id.button2).performClick();
        assertRefused();
        test.findViewById(R.id.button).performClick();
        get("/", 200);
        screen.pause().stop().destroy();
        assertRefused();
    }

    private static void assertRefused() throws Exception {
        try {
            // Because open() retries, this passes only after 21 refused attempts, about a second
            // of sleeps.
            open("/").getResponseCode();
            fail("server still answers");
        } catch (ConnectException expected) {
        }
    }

    /** Fetches the path with the expected status and returns the body. */
    private static byte[] get(String path, int status) throws Exception {
        HttpURLConnection connection = open(path);
        assertEquals(status, connection.getResponseCode());
        // HttpURLConnection throws from getInputStream for error statuses, so non-200 bodies are
        // read from the error stream.
        return status == 200 ? connection.getInputStream().readAllBytes() : connection.getErrorStream().readAllBytes();
    }

    /** Connects straight to the server on this machine, retrying while it is still starting. */
    private static HttpURLConnection open(String path) throws Exception {
        for (int i = 0; ; i++) {
            // NO_PROXY keeps any configured proxy out of these loopback requests.
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8888" + path).openConnection(Proxy.NO_PROXY);
            try {
                connection.connect();
                return connection;
            } catch (ConnectException e) {
                // Attempts 0 to 20 make 21 tries with 50 ms waits between them, after which the
                // last ConnectException is thrown.
                if (i == 20) {
                    throw e;
                }
                wait(50);
            }
        }
    }

    /**
     * An int argument picks this static overload rather than Object.wait(long); the main looper is
     * idled on both sides so posted work runs while the test waits.
     */
    private static void wait(int ms) throws InterruptedException {
        AppDriver.idle();
        Thread.sleep(ms);
        AppDriver.idle();
    }
}
