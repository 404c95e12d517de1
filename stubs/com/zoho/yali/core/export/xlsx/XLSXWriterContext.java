// Stand-in for the core's XLSX writer context: one fastexcel worksheet.
package com.zoho.yali.core.export.xlsx;

import com.zoho.yali.core.action.Parameters;
import com.zoho.yali.core.view.model.VMWriterContext;

import java.io.*;
import java.util.List;

import org.apache.commons.csv.CSVRecord;
import org.dhatim.fastexcel.*;

public class XLSXWriterContext extends VMWriterContext {

    public XLSXWriterContext(Parameters parameters) {
        super(parameters);
    }

    @Override
    public void write(String viewName, List<CSVRecord> rows, OutputStream out) throws IOException {
        Workbook workbook = new Workbook(out, "table-export", "1.0");
        Worksheet sheet = workbook.newWorksheet(viewName);
        for (int r = 0; r < rows.size(); r++) {
            for (int c = 0; c < rows.get(r).size(); c++) {
                sheet.value(r, c, rows.get(r).get(c));
            }
        }
        workbook.finish();
    }
}
