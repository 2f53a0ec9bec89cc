package dink.eu.dink.hybrid;

import dink.eu.dink.AppTestSupport;
import androidx.appcompat.app.AppCompatActivity;

import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.PublicationHelper;

import io.realm.Realm;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.PluginResult;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The web content's "concatPdf": the publication's PDFs joined in the given order into a new one. */
@RunWith(RobolectricTestRunner.class)
public class DKPluginConcatPdfTest {

    @Rule
    public final TestRule app = AppTestSupport.freshApp();

    @Test
    public void concatenatesThePublicationsPdfs() throws Exception {
        final Publication publication = new Publication();
        publication.realmSet$reference("ref-1");
        publication.realmSet$name("Report");
        Realm.getDefaultInstance().executeTransaction(realm -> realm.insert(publication));
        SessionService.setCurrentPublication(publication);
        String folder = PublicationHelper.getPublicationGeneratedFolder(publication);
        writePdf(new File(folder, "two.pdf"), 2);
        writePdf(new File(folder, "three.pdf"), 3);

        DKPlugin plugin = new DKPlugin();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        plugin.privateInitialize("DKPlugin", new CordovaInterfaceImpl(activity), null, null);
        final BlockingQueue<PluginResult> results = new ArrayBlockingQueue<>(1);
        CallbackContext callback = new CallbackContext("cb-1", null) {
            @Override
            public void sendPluginResult(PluginResult result) {
                results.add(result);
            }
        };
        plugin.execute("concatPdf", new JSONArray().put("[\"two.pdf\", \"three.pdf\", \"two.pdf\"]").put("Joined").put("cb-1"), callback);
        PluginResult result = results.poll(20, TimeUnit.SECONDS);

        assertEquals(PluginResult.Status.OK.ordinal(), result.getStatus());
        // the plugin answers its JSON as a string
        String name = new JSONObject((String) new JSONTokener(result.getMessage()).nextValue()).getString("name");
        assertTrue(name, name.startsWith("Joined_") && name.endsWith(".pdf"));
        try (PDDocument joined = PDDocument.load(new File(folder, name))) {
            assertEquals(7, joined.getNumberOfPages());
        }
    }

    private static void writePdf(File file, int pages) throws Exception {
        try (PDDocument pdf = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                pdf.addPage(new PDPage());
            }
            pdf.save(file);
        }
    }
}
