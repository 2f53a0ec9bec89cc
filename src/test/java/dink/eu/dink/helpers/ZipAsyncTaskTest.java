/*
 * Runs ZipAsyncTask on one log file with a password, targeting a path where an old file already
 * sits. It polls until the listener is called, then opens the result with zip4j to check it is
 * encrypted and that the password extracts the original text. The plain Application config keeps
 * the app's own start-up out of the test.
 */
package dink.eu.dink.helpers;

import android.app.Application;
import android.os.Looper;

import net.lingala.zip4j.core.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The debug report's archive: the files zipped with AES and the listener told. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZipAsyncTaskTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void zipsTheFilesEncryptedWithThePassword() throws Exception {
        File log = folder.newFile("log.txt");
        Files.write(log.toPath(), "a line of the log".getBytes(StandardCharsets.UTF_8));
        File zip = new File(folder.getRoot(), "debug.zip");
        // An existing non-archive file at the target path; the archive checks below must still
        // pass over it.
        Files.write(zip.toPath(), "an old archive".getBytes(StandardCharsets.UTF_8));
        // Stays null until the listener runs, then holds the result it was given.
        AtomicReference<Boolean> finished = new AtomicReference<>();

        new ZipAsyncTask(zip.getPath(), new ArrayList<>(Arrays.asList(log)), "secret", finished::set).execute();
        // At most 100 rounds of 50 ms, about 5 s. Idling the main looper lets the completion
        // callback posted there run.
        for (int i = 0; i < 100 && finished.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Boolean.TRUE, finished.get());
        ZipFile archive = new ZipFile(zip);
        assertTrue(archive.isEncrypted());
        // The password has to be set before extractAll.
        archive.setPassword("secret");
        File out = folder.newFolder("out");
        archive.extractAll(out.getPath());
        assertEquals("a line of the log", new String(Files.readAllBytes(new File(out, "log.txt").toPath()), StandardCharsets.UTF_8));
    }
}
