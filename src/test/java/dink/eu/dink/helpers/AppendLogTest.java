package dink.eu.dink.helpers;

import android.os.Looper;

import dink.eu.dink.DinkApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app log: each appendLog call adds one line, in call order, to the current log file. */
@RunWith(RobolectricTestRunner.class)
public class AppendLogTest {

    @Test
    public void appendsOneLinePerCallInOrder() throws Exception {
        File log = new File(Utility.getLogFolder(), DinkApplication.currentLogName);

        Utility.appendLog("first %d", 1);
        Utility.appendLog("second");
        List<String> lines = null;
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            lines = log.exists() ? Files.readAllLines(log.toPath(), StandardCharsets.UTF_8) : null;
            if (lines != null && !lines.isEmpty() && lines.get(lines.size() - 1).endsWith(": second")) break;
            Thread.sleep(50);
        }

        // Lines the app logged while starting may come before these two.
        assertTrue(lines.size() >= 2);
        assertTrue(lines.get(lines.size() - 2).endsWith(": first 1"));
        assertTrue(lines.get(lines.size() - 1).endsWith(": second"));
    }
}
