/*
 * Pairs a content path with a PDF download location, both public fields set by the constructor.
 */
package dink.eu.dink.events;

public class LocalFileRemotePdfDownloaded {
    public String contentPath;
    public String pdfDownloadLocation;

    public LocalFileRemotePdfDownloaded(String contentPath, String pdfDownloadLocation) {
        this.contentPath = contentPath;
        this.pdfDownloadLocation = pdfDownloadLocation;
    }
}
