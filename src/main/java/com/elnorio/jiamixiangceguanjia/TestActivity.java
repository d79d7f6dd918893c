/*
 * Runs a file-transfer server from a test screen, with one button to start it and one to stop it,
 * and shows the device's current server address. startServer configures the shared
 * FileTranferServer with a fixed port and folder, then starts two daemon threads. One thread calls
 * server.start. The other posts a message to a main-thread Handler once a second, and the handler
 * rebuilds the URL text. The volatile isUpdateServerStatusRunning flag is the only link between
 * stopServer and the status thread, so stopping clears it after calling server.stop.
 */
package com.elnorio.jiamixiangceguanjia;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elnorio.jiamixiangceguanjia.server.FileTranferServer;
import com.elnorio.jiamixiangceguanjia.server.NetUtil;

public class TestActivity extends AppCompatActivity {

    /**
     * Created once in onCreate and shared by both buttons, both threads and onDestroy, so each
     * start and stop acts on the same instance.
     */
    private FileTranferServer server;
    private TextView tv1;
    private String url;
    // 控制服务器状态更新线程是否继续运行
    private volatile boolean isUpdateServerStatusRunning;
    /**
     * Used both as the server's listen port and in the displayed URL, so the two always agree.
     */
    private static int PORT = 8888;

    /**
     * Folder handed to the server as its default path before it starts.
     */
    private String filePath = "/storage/emulated/0/Android/data/com.elnorio.jiamixiangceguanjia/files/morenxiangce";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        server = new FileTranferServer();
        // The server receives the activity as its context before any start, so it is available
        // from the first click.
        server.setContext(this);
        tv1 = findViewById(R.id.tv_1);
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startServer();
            }
        });

        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopServer();
            }
        });
    }

    /** 启动服务器 */
    private void startServer() {
        // 设置服务器的状态更新线程统一使用一个boolean值控制
        isUpdateServerStatusRunning = true;
        // Built with no Looper argument inside a click handler, so it binds to the main thread's
        // looper and handleMessage may touch tv1 directly.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        System.out.println("received message");
                        break;
                    case 2:
                        // 每秒钟更新服务器地址
                        String ip = NetUtil.getLocalIpAddress();
                        ip = NetUtil.getLocalIpAddress(TestActivity.this);
                        url = "http://" + ip + ":" + PORT;
                        tv1.setText(url);
                        break;
                }
            }
        };

        Log.e("asd", "startServer: "+filePath);
        server.setPort(PORT);
        server.setDefaultPath(filePath);
        // 启动服务器线程
        Thread serverThread = new Thread() {
            @Override
            public void run() {
                server.start();
                Message msg = handler.obtainMessage(1, 1, 0);
                msg.what = 0;
                System.out.println("message sended!");
                msg.sendToTarget();
            }
        };
        // As a daemon thread it does not keep the process alive on its own.
        serverThread.setDaemon(true);
        serverThread.setPriority(Thread.MAX_PRIORITY);
        serverThread.start();
        // 更新服务器状态
        Thread serverStatusThread = new Thread() {
            @Override
            public void run() {
                // Each click on start launches a new pair of threads, and all of them share this
                // one flag, so one stop ends every status loop.
                while (isUpdateServerStatusRunning) {
                    Message msg = handler.obtainMessage(2, 0, 0);
                    if (server.getStatus() == FileTranferServer.Status.RUNNING)
                        msg.arg1 = 1;
                    msg.sendToTarget();
                    try {
                        // The flag is checked only after this sleep, so the loop ends up to one
                        // second after stopServer.
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        serverStatusThread.setDaemon(true);
        serverStatusThread.start();
    }

    /** 关闭服务器 */
    private void stopServer() {
        // Stops the server before clearing the flag; the status thread may still post its pending
        // message in the meantime.
        server.stop();
        isUpdateServerStatusRunning = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen without pressing stop must not leave the server and its status thread running.
        stopServer();
    }

}
