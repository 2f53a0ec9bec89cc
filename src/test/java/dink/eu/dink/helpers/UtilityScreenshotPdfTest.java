/*
 * Lays out a 120×80 blue view in a plain activity and passes it, with an unsaved Publication, to
 * Utility.savePublicationScreenshotToPdf. The returned path is then opened with PDFBox. Native
 * graphics mode lets the view be drawn to a real bitmap. The test checks the file lands in the
 * publication's generated folder under the publication's name, on one page whose media box is 120
 * by 80 points, one point per view pixel.
 */
package dink.eu.dink.helpers;

import dink.eu.dink.AppTestSupport;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import dink.eu.dink.model.Publication;
import dink.eu.dink.model.PublicationHelper;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The screenshot export: a view saved as a one-page PDF of its size in the publication's generated folder. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilityScreenshotPdfTest {

    @Rule
    public final TestRule app = AppTestSupport.freshApp();

    @Test
    public void savesTheViewAsAOnePagePdfOfItsSize() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        view.setBackgroundColor(Color.BLUE);
        // Measuring and then laying out give the view its 120×80 size; without layout its width
        // and height would stay 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 120, 80);
        // Never stored in Realm: the reference and name are all the export reads for the folder
        // and the file name.
        Publication publication = new Publication();
        publication.realmSet$reference("ref-1");
        publication.realmSet$name("Report");

        String path = Utility.savePublicationScreenshotToPdf(publication, activity, view);

        // The file name starts with the publication name "Report" followed by an underscore.
        assertTrue(path, path.startsWith(PublicationHelper.getPublicationGeneratedFolder(publication) + "/Report_"));
        try (PDDocument pdf = PDDocument.load(new File(path))) {
            assertEquals(1, pdf.getNumberOfPages());
            PDRectangle box = pdf.getPage(0).getMediaBox();
            assertEquals(120f, box.getWidth(), 0.01f);
            assertEquals(80f, box.getHeight(), 0.01f);
        }
    }
}
