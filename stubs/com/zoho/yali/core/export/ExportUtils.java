// Stand-in for the core's export helpers.
package com.zoho.yali.core.export;

import com.zoho.yali.core.view.ViewContext;

public final class ExportUtils {

    public static boolean isExportPasswordProtected(ViewContext viewContext) {
        String password = viewContext.viewParameters().getAsString("password");
        return password != null && !password.isEmpty();
    }
}
