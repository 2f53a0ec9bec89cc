/*
 * Checks the remote-PDF queue in Api by queueing two URLs for the showcase publication: one the
 * server serves and one it does not have. The test waits until the queue flag has cleared, the
 * failed URL has no local-file record and the served one is marked synced. It then compares the
 * downloaded bytes with the file the server serves, and checks that the failed URL left no record.
 */
package dink.eu.dink.connect;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import dink.eu.dink.AppTestSupport;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.model.LocalFile;
import dink.eu.dink.model.LocalFileHelper;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.PublicationHelper;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A remote PDF asked for by a publication is downloaded into its generated folder. */
@RunWith(RobolectricTestRunner.class)
public class RemotePdfDownloadTest {

    @Rule
    public final TestRule app = AppTestSupport.freshApp();

    @Test
    public void aRemotePdfIsDownloadedAndAFailedOneForgotten() throws Exception {
        AppTestSupport.logInToTheMainScreen();
        Publication showcase = PublicationHelper.getPublicationByReference("pub-showcase");
        // The lookups below all pass showcase, so it is made the current publication before
        // anything is queued.
        SessionService.setCurrentPublication(showcase);
        String remote = System.getProperty("dink.api.url") + "/ClientApi/v1/Files/product-brochure.pdf";
        String missing = System.getProperty("dink.api.url") + "/ClientApi/v1/Files/no-such.pdf";

        Api.addRemotePdfToDownloadArray(remote);
        Api.addRemotePdfToDownloadArray(missing);
        // All three conditions must hold together. The synced check reads from the served URL's
        // record, so that record has to exist by the time the first two conditions pass.
        AppTestSupport.waitUntil("the downloads", () -> !Api.downloadingRemotePdf
                && LocalFileHelper.getLocalFileByContentPathForPublication(showcase, missing) == null
                && LocalFileHelper.getLocalFileByContentPathForPublication(showcase, remote).realmGet$hasBeenSynced());

        LocalFile downloaded = LocalFileHelper.getLocalFileForPublication(showcase, remote);
        // The downloaded file is expected at <generated folder>/<record identifier>.pdf.
        File pdf = new File(PublicationHelper.getPublicationGeneratedFolder(showcase), downloaded.realmGet$identifier() + ".pdf");
        // A byte-for-byte comparison with the source file, so a partial or re-encoded download
        // fails.
        assertTrue(Arrays.equals(Files.readAllBytes(new File("stubs/data/files/product-brochure.pdf").toPath()), Files.readAllBytes(pdf.toPath())));
        assertNull(LocalFileHelper.getLocalFileForPublication(showcase, missing));
    }
}
