/*
 * Exports a table as a PDF download: it keeps the base filename header, sets the application/pdf
 * content type and supplies a PDFWriterContext for ViewManager.
 */
package com.zoho.yali.component.table.export.action;

import com.zoho.yali.core.export.pdf.PDFWriterContext;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.model.VMWriterContext;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ExportTableAsPDF extends ExportTableAction {

    @Override
    protected void setResponseHeaders(ViewContext viewContext, HttpServletRequest request, HttpServletResponse response) {
        super.setResponseHeaders(viewContext, request, response);
        response.setContentType("application/pdf");
    }

    @Override
    protected VMWriterContext getWriterContext(ViewContext viewContext) {
        return new PDFWriterContext(viewContext.viewParameters());
    }
}
