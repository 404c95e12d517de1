/*
 * Exports a table as an Excel workbook download: it keeps the base filename header, whose
 * extension comes from the static format value, sets the spreadsheetml content type and supplies
 * an XLSXWriterContext.
 */
package com.zoho.yali.component.table.export.action;

import com.zoho.yali.core.export.xlsx.XLSXWriterContext;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.model.VMWriterContext;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ExportTableAsXLSX extends ExportTableAction {

    @Override
    protected void setResponseHeaders(ViewContext viewContext, HttpServletRequest request, HttpServletResponse response) {
        super.setResponseHeaders(viewContext, request, response);
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
    }

    @Override
    protected VMWriterContext getWriterContext(ViewContext viewContext) {
        return new XLSXWriterContext(viewContext.viewParameters());
    }
}
