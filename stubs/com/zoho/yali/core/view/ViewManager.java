// Stand-in for the core's view manager: reads views/<viewName>.csv.
package com.zoho.yali.core.view;

import com.zoho.yali.core.view.model.VMWriterContext;

import java.io.*;
import java.nio.file.*;

import org.apache.commons.csv.CSVFormat;

public final class ViewManager {

    public static void write(ViewContext viewContext, VMWriterContext writerContext, OutputStream out) throws IOException {
        try (Reader in = Files.newBufferedReader(Path.of("views", viewContext.viewName() + ".csv"))) {
            writerContext.write(viewContext.viewName(), CSVFormat.DEFAULT.parse(in).getRecords(), out);
        }
    }
}
