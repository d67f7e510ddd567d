/*
 * Robolectric tests of smaller parts: URL loading, the int array adapter, linked nodes with a
 * symbol table, time-slot conversion between zones, caret handling in the edit text, and dp
 * rounding. The URL test uses SourceLineTest's local server, which returns canned bodies by path.
 */
package com.zenpys.app;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import android.app.Application;

import androidx.base.*;

import com.github.tvbox.osc.ui.tv.widget.CustomEditText;
import com.github.tvbox.osc.util.AutoFixFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void urlLoadersShareModelsAndFetchTheBody() throws Exception {
        // Registers the body the local server gives for /img.
        SourceLineTest.BODIES.put("/img", "png");
        String url = SourceLineTest.serve() + "/img";
        HttpUrlLoader.Factory factory = new HttpUrlLoader.Factory();
        UrlModel first = new UrlModel(url);
        // The first load records this model; the second, an equal UrlModel at another size, is
        // expected to give back this same instance as its source key.
        factory.build(null).buildLoadData(first, 1, 1, new Options());
        LoadData<InputStream> data = factory.build(null).buildLoadData(new UrlModel(url), 2, 2, new Options());
        assertSame(first, data.sourceKey);
        // The fetcher is expected to carry a 2500 ms timeout.
        assertEquals(2500, data.fetcher.timeoutMs);
        assertEquals("png", new String(data.fetcher.loadData().readAllBytes(), UTF_8));
        // A path with no registered body must fail with IOException rather than return an empty
        // stream.
        assertThrows(IOException.class, () -> new HttpFetcher(new UrlModel(url + "/none"), 2500).loadData());
    }

    @Test
    public void integerArrays() {
        IntegerArrayAdapter adapter = new IntegerArrayAdapter();
        assertArrayEquals(new int[3], (int[]) adapter.newArray(3));
        assertEquals(3, adapter.getLength(new int[3]));
        // An int takes 4 bytes.
        assertEquals(4, adapter.getElementSize());
    }

    @Test
    public void linkedNodesChainInOrderAndInternNames() {
        SymbolTable table = new SymbolTable();
        LinkedNode a = new LinkedNode(table, 1, "Owner", "name");
        LinkedNode b = new LinkedNode(table, 2, "Owner", "other");
        assertSame(a, table.firstNode);
        assertSame(b, a.next);
        assertSame(b, table.lastNode);
        // Both nodes pass the same "Owner" text, which internString maps to one offset, and
        // different names, which get different offsets.
        assertEquals(a.startOffset, b.startOffset);
        assertNotEquals(a.endOffset, b.endOffset);
    }

    @Test
    public void slotTimeCrossesMidnightIntoDeviceZone() {
        TimeZone zone = TimeZone.getDefault();
        // The device zone is pinned to GMT so the 8-hour shift is fixed; the old zone is restored
        // in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
        try {
            // 2026-12-18 12:00 GMT+8
            DateTimeSlot slot = new DateTimeSlot(new Date(), "t", new Date(1797566400000L), "07:00", "08:30", 0);
            // 07:00 at GMT+8 is 23:00 GMT on the day before, so the start date also moves back a
            // day.
            assertEquals("23:00", slot.startTimeText);
            assertEquals("2026-12-17", slot.dateFormat.format(slot.startDate));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void editTextMovesCollapsedCaretToEnd() {
        CustomEditText edit = new CustomEditText(app);
        edit.setText("abc");
        // A collapsed caret at 1 is expected to move to the end, index 3, while a real range 0 to
        // 2 keeps its start.
        edit.setSelection(1);
        assertEquals(3, edit.getSelectionStart());
        edit.setSelection(0, 2);
        assertEquals(0, edit.getSelectionStart());
    }

    /**
     * tvdpi gives a non-integer density, so the result shows rounding to nearest; truncation would
     * give 19.
     */
    @Test
    @Config(qualifiers = "tvdpi")
    public void dpToPxRoundsToNearest() {
        // 15dp at 1.33125 is 19.97px.
        assertEquals(20, new AutoFixFrameLayout(app).dpToPx(app, 15));
    }
}
