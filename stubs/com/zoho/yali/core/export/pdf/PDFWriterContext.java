// Stand-in for the core's PDF writer context: one OpenPDF table.
package com.zoho.yali.core.export.pdf;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.*;
import com.zoho.yali.core.action.Parameters;
import com.zoho.yali.core.view.model.VMWriterContext;

import java.io.OutputStream;
import java.util.List;

import org.apache.commons.csv.CSVRecord;

public class PDFWriterContext extends VMWriterContext {

    public PDFWriterContext(Parameters parameters) {
        super(parameters);
    }

    @Override
    public void write(String viewName, List<CSVRecord> rows, OutputStream out) {
        Document document = new Document();
        PdfWriter.getInstance(document, out);
        document.open();
        PdfPTable table = new PdfPTable(rows.get(0).size());
        rows.forEach(row -> row.forEach(table::addCell));
        document.add(table);
        document.close();
    }
}
