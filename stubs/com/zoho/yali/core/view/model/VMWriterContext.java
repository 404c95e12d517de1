// Stand-in for the core's CSV writer context: plain, or AES-zipped under a password.
package com.zoho.yali.core.view.model;

import com.zoho.yali.core.action.Parameters;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.List;

import lombok.RequiredArgsConstructor;
import net.lingala.zip4j.io.outputstream.ZipOutputStream;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;
import org.apache.commons.csv.*;

@RequiredArgsConstructor
public class VMWriterContext {

    protected final Parameters parameters;

    public void write(String viewName, List<CSVRecord> rows, OutputStream out) throws IOException {
        String password = parameters.getAsString("password");
        if (password != null && !password.isEmpty()) {
            ZipParameters entry = new ZipParameters();
            entry.setFileNameInZip(viewName + ".csv");
            entry.setEncryptFiles(true);
            entry.setEncryptionMethod(EncryptionMethod.AES);
            ZipOutputStream zip = new ZipOutputStream(out, password.toCharArray());
            zip.putNextEntry(entry);
            out = zip;
        }
        try (CSVPrinter printer = new CSVPrinter(new OutputStreamWriter(out, StandardCharsets.UTF_8), CSVFormat.DEFAULT)) {
            printer.printRecords(rows);
        }
    }
}
