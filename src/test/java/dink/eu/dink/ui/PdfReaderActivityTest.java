/*
 * Builds a four-page blank PDF with PDFBox and opens it in PdfReaderActivity at page 2. It checks
 * the page count, the current page and the thumbnail strip's item count, then clicks the last
 * thumbnail and checks the page it moves to and that the strip is hidden.
 */
package dink.eu.dink.ui;

import dink.eu.dink.AppTestSupport;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Reading a PDF: it opens at the requested page, the strip holds one thumbnail a page, a thumbnail shows its page. */
@RunWith(RobolectricTestRunner.class)
public class PdfReaderActivityTest {

    /**
     * Every test starts from the state that AppTestSupport.freshApp sets up.
     */
    @Rule
    public final TestRule app = AppTestSupport.freshApp();

    /**
     * The temporary folder holds the generated PDF and is removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void opensThePdfAndMovesToAThumbnailsPage() throws Exception {
        File file = folder.newFile("doc.pdf");
        // try-with-resources closes the document once it has been saved, so the file is complete
        // before the activity reads it.
        try (PDDocument pdf = new PDDocument()) {
            for (int i = 0; i < 4; i++) {
                pdf.addPage(new PDPage());
            }
            pdf.save(file);
        }
        // The intent carries the file path as its data and asks to open at page 2.
        Intent intent = new Intent().setData(Uri.parse(file.getPath())).putExtra(PdfReaderActivity.EXTRA_PAGE, 2);

        PdfReaderActivity activity = Robolectric.buildActivity(PdfReaderActivity.class, intent).setup().get();
        // Idling the main looper lets the loading work posted during setup finish before the
        // counts are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, activity.pdfViewCtrl.getPageCount());
        assertEquals(2, activity.pdfViewCtrl.getCurrentPage());
        assertEquals(4, activity.thumbList.getAdapter().getCount());

        // The strip is made visible first, so the click acts on a shown strip and hiding it can be
        // observed.
        activity.thumbList.setVisibility(View.VISIBLE);
        // Thumbnail positions count from 0 while pages count from 1: position 3 maps to page 4,
        // the last page.
        activity.thumbList.performItemClick(null, 3, 3);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, activity.pdfViewCtrl.getCurrentPage());
        // Choosing a page also hides the strip.
        assertEquals(View.GONE, activity.thumbList.getVisibility());
    }
}
