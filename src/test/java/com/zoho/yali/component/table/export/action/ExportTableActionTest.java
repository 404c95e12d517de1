/*
 * Starts one embedded action server for the whole class, then each test requests an export action
 * by its class name, checks the Content-Disposition and Content-Type headers, and opens the body
 * in its own format to check the exported rows. Every test goes through export, which needs the
 * base URL that start builds, so start must run first.
 */
package com.zoho.yali.component.table.export.action;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.zoho.yali.core.web.ActionServlet;

import java.io.ByteArrayInputStream;
import java.net.*;
import java.nio.file.*;

import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.LocalFileHeader;
import net.lingala.zip4j.model.enums.EncryptionMethod;
import org.junit.jupiter.api.*;

class ExportTableActionTest {

    /**
     * Commons CSV's DEFAULT format ends each record with CRLF and quotes a field that holds a
     * comma, which is why Smith, Jane appears in quotes.
     */
    private static final String ORDERS_CSV = "id,customer,total\r\n1,\"Smith, Jane\",12.50\r\n2,Bob,7.00\r\n";

    private static String actions;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the server take any free port. The base URL ends in the package name plus a
        // dot, so a query such as ExportTableAsCSV?... completes a fully qualified class name,
        // which the servlet loads from the request path.
        actions = "http://localhost:" + ActionServlet.start(0).getPort() + "/com.zoho.yali.component.table.export.action.";
    }

    private static byte[] export(String query, String fileName, String contentType) throws Exception {
        URLConnection connection = URI.create(actions + query).toURL().openConnection();
        // The header must match exactly, including the quotes around the file name and its
        // extension.
        assertEquals("attachment; filename=\"" + fileName + "\"", connection.getHeaderField("Content-Disposition"));
        assertEquals(contentType, connection.getContentType());
        return connection.getInputStream().readAllBytes();
    }

    @Test
    void exportsCsvInTheStaticFormat() throws Exception {
        // The csv menu item also holds a DYNAMIC format pdf, which must not count.
        byte[] body = export("ExportTableAsCSV?menuItemID=csv&source=orders&fileName=q4;%20%22all%22", "q4; \\\"all\\\".csv", "text/csv");
        // The query's fileName decodes to q4; "all". The expected header shows each quote escaped
        // with a backslash and .csv appended, so the name stays one quoted value.
        assertEquals(ORDERS_CSV, new String(body, UTF_8));
    }

    @Test
    void exportsPasswordProtectedCsvAsAesZipNamedAfterTheView() throws Exception {
        // No fileName is passed, so the name comes from the source view: orders.zip, whose entry
        // is orders.csv.
        byte[] body = export("ExportTableAsCSV?menuItemID=csv&source=orders&password=s3cret", "orders.zip", "application/zip");
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(body), "s3cret".toCharArray())) {
            LocalFileHeader entry = zip.getNextEntry();
            assertEquals("orders.csv", entry.getFileName());
            assertEquals(EncryptionMethod.AES, entry.getEncryptionMethod());
            assertEquals(ORDERS_CSV, new String(zip.readAllBytes(), UTF_8));
        }
    }

    @Test
    void exportsPdfTable() throws Exception {
        byte[] body = export("ExportTableAsPDF?menuItemID=pdf&source=orders", "orders.pdf", "application/pdf");
        // The PDF holds one table, so the comma-containing cell text is found on page 1.
        assertTrue(new PdfTextExtractor(new PdfReader(body)).getTextFromPage(1).contains("Smith, Jane"));
    }

    @Test
    void exportsXlsxSheetNamedAfterTheViewStrippingLineBreaksFromTheFileName() throws Exception {
        // The decoded fileName is q4 followed by CR LF. The expected q4.xlsx shows the line break
        // removed before the extension is added.
        byte[] body = export("ExportTableAsXLSX?menuItemID=xlsx&source=orders&fileName=q4%0D%0A", "q4.xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        // An xlsx file is a zip archive, so writing it to a temp file and opening a zip file
        // system lets the test read its XML parts directly.
        try (FileSystem xlsx = FileSystems.newFileSystem(Files.write(Files.createTempFile("q4", ".xlsx"), body))) {
            assertTrue(Files.readString(xlsx.getPath("xl/workbook.xml")).contains("<sheet name=\"orders\""));
            assertTrue(Files.readString(xlsx.getPath("xl/sharedStrings.xml")).contains(">Smith, Jane<"));
        }
    }
}
