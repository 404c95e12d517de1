/*
 * Exports a table as CSV, or as a zip when ExportUtils reports the export is password protected.
 * The content type and file extension switch on the same check, so the file name always matches
 * the body.
 */
package com.zoho.yali.component.table.export.action;

import com.zoho.yali.core.export.ExportUtils;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.model.VMWriterContext;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ExportTableAsCSV extends ExportTableAction {

    @Override
    protected void setResponseHeaders(ViewContext viewContext, HttpServletRequest request, HttpServletResponse response) {
        String contentType = "text/csv";
        if (ExportUtils.isExportPasswordProtected(viewContext)) {
            contentType = "application/zip";
        }
        // The base headers run first, taking the extension from the overridden getFileExtension,
        // so a protected export of orders is named orders.zip.
        super.setResponseHeaders(viewContext, request, response);
        response.setContentType(contentType);
    }

    @Override
    protected String getFileExtension(ViewContext viewCtx) {
        if (ExportUtils.isExportPasswordProtected(viewCtx))
            return "zip";
        return super.getFileExtension(viewCtx);
    }

    @Override
    protected VMWriterContext getWriterContext(ViewContext viewContext) {
        return new VMWriterContext(viewContext.viewParameters());
    }
}
