/*
 * Robolectric tests of Hawk's encrypted storage and of MyService's proxy check. The encryption
 * tests check that the stored form hides the plaintext, that a value encrypted under one entry key
 * fails under another, and that a changed version byte is refused. The service test starts
 * MyService without and then with JVM proxy properties and checks whether the process was killed.
 */
package com.zenpys.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.util.Base64;

import com.github.tvbox.osc.services.MyService;
import com.orhanobut.hawk.ConcealEncryption;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    final ConcealEncryption encryption = new ConcealEncryption(RuntimeEnvironment.getApplication());

    @Test
    public void hawkValueReadsBackAndIsStoredEncrypted() {
        Hawk.put("api_url2", "http://线路/一");
        assertEquals("http://线路/一", Hawk.get("api_url2"));
        // Reads the raw stored text from the "Hawk2" preferences; the part after the last '@' is
        // decoded as the Base64 cipher text.
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("Hawk2", 0).getString("api_url2", "");
        byte[] cipher = Base64.decode(stored.substring(stored.lastIndexOf('@') + 1), Base64.NO_WRAP);
        assertFalse(new String(cipher).contains("线路"));
    }

    @Test
    public void otherEntryKeyIsRefused() throws Exception {
        String cipher = encryption.encrypt("a", "value");
        // The entry key's bytes are GCM associated data, so decrypting under "b" fails the tag
        // check and surfaces as IOException.
        assertThrows(IOException.class, () -> encryption.decrypt("b", cipher));
    }

    @Test
    public void changedVersionIsRefused() throws Exception {
        byte[] cipher = Base64.decode(encryption.encrypt("a", "value"), Base64.NO_WRAP);
        // Byte 0 is treated as the version; after the change, decrypt must fail with a message
        // that mentions the version.
        cipher[0] = 2;
        String changed = Base64.encodeToString(cipher, Base64.NO_WRAP);
        assertTrue(assertThrows(IOException.class, () -> encryption.decrypt("a", changed)).getMessage().contains("version"));
    }

    @Test
    public void serviceEndsTheProcessOnlyWithProxy() throws Exception {
        // App.onCreate has already started MyService; the test reuses that intent for both runs.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(MyService.class, started).create().startCommand(0, 1);
        // ProxyCheck runs on a thread of its own, so the test waits before looking at the result.
        Thread.sleep(500);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // The JVM's http proxy properties, which the service is expected to read as a configured
        // proxy.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "8080");
        try {
            Robolectric.buildService(MyService.class, started).create().startCommand(0, 1);
            Thread.sleep(500);
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        } finally {
            // Cleared in finally so later tests never see a proxy, even when the assertion fails.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
