package com.soldebex.pdf;

import com.soldebex.common.PDFNetException;
import com.soldebex.sdf.SDFDoc;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the PDF library's document (the library is not served; see README). The work is
 * handed on to Apache PDFBox: opening a file, creating, importing and inserting pages, saving.
 * A file that needs a password stays locked until initStdSecurityHandler gets the right one.
 */
public class PDFDoc {
    private final File file;
    PDDocument document;
    private boolean modified;

    public PDFDoc() throws PDFNetException {
        file = null;
        document = new PDDocument();
    }

    public PDFDoc(String path) throws PDFNetException {
        file = new File(path);
        try {
            document = PDDocument.load(file);
        } catch (InvalidPasswordException e) {
            document = null;
        } catch (IOException e) {
            throw new PDFNetException("Cannot open " + path, e);
        }
    }

    /** Opens a document that has no user password; true when it is open. */
    public boolean initSecurityHandler() throws PDFNetException {
        return initStdSecurityHandler("");
    }

    /** Opens a locked document with the password; true when it is open. */
    public boolean initStdSecurityHandler(String password) throws PDFNetException {
        if (document == null) {
            try {
                document = PDDocument.load(file, password);
            } catch (InvalidPasswordException e) {
                return false;
            } catch (IOException e) {
                throw new PDFNetException("Cannot open " + file, e);
            }
        }
        return true;
    }

    private PDDocument open() throws PDFNetException {
        if (document == null) {
            throw new PDFNetException("The document is locked by a password", null);
        }
        return document;
    }

    public SDFDoc getSDFDoc() throws PDFNetException {
        return new SDFDoc(open());
    }

    /** A new page of the given size; it joins the document with pagePushBack. */
    public Page pageCreate(Rect rect) throws PDFNetException {
        return new Page(new PDPage(rect.toPdfBox()), open());
    }

    public void pagePushBack(Page page) throws PDFNetException {
        open().addPage(page.page);
        modified = true;
    }

    /** Copies pages of other documents into this one; they join it with pagePushBack. */
    public Page[] importPages(Page[] pages) throws PDFNetException {
        Page[] copies = new Page[pages.length];
        try {
            for (int i = 0; i < pages.length; i++) {
                PDPage copy = open().importPage(pages[i].page);
                document.getPages().remove(copy);
                copies[i] = new Page(copy, document);
            }
        } catch (IOException e) {
            throw new PDFNetException("Cannot import pages", e);
        }
        return copies;
    }

    /** Copies the pages start..end (from 1) of source before the page insertBefore, or at the end. */
    public void insertPages(int insertBefore, PDFDoc source, int start, int end, int flag, Object progress) throws PDFNetException {
        PDDocument from = source.open();
        PDPage before = insertBefore >= 1 && insertBefore <= open().getNumberOfPages() ? document.getPage(insertBefore - 1) : null;
        try {
            for (int number = start; number <= end; number++) {
                PDPage copy = document.importPage(from.getPage(number - 1));
                if (before != null) {
                    document.getPages().remove(copy);
                    document.getPages().insertBefore(copy, before);
                }
            }
        } catch (IOException | IndexOutOfBoundsException e) {
            throw new PDFNetException("Cannot insert pages", e);
        }
        modified = true;
    }

    public PageIterator getPageIterator() throws PDFNetException {
        return new PageIterator(open());
    }

    int getPageCount() {
        return document == null ? 0 : document.getNumberOfPages();
    }

    /** Whether pages were added since the document was opened or last saved. */
    public boolean isModified() throws PDFNetException {
        return modified;
    }

    /** Writes the whole document to path; PDFBox writes the same full file whatever the flags ask. */
    public void save(String path, long flags, Object progress) throws PDFNetException {
        try {
            open().save(new File(path));
        } catch (IOException e) {
            throw new PDFNetException("Cannot save " + path, e);
        }
        modified = false;
    }

    public void close() throws PDFNetException {
        try {
            if (document != null) {
                document.close();
            }
        } catch (IOException e) {
            throw new PDFNetException("Cannot close the document", e);
        }
    }
}
