package androidx.base;

import android.os.Process;

import com.github.tvbox.osc.services.MyService;

/**
 * Run by MyService on a thread of its own: a configured proxy ends the app's process.
 */
public class ProxyCheck implements Runnable {
    public final MyService service;

    public ProxyCheck(MyService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.isProxyConfigured()) {
            Process.killProcess(Process.myPid());
        }
    }
}
