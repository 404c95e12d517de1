/*
 * Serves a table export as a file download. execute reads the static mode and format parameters of
 * the menu item named by menuItemID and builds a ViewContext for the source view. It then sets the
 * download headers and has ViewManager write the view straight to the response stream. Subclasses
 * supply the writer context and may change the content type and file extension.
 */
package com.zoho.yali.component.table.export.action;

import com.zoho.yali.config.menu_item.ParametersConfig;
import com.zoho.yali.config.menu_item.parameters.ScopeConfig;
import com.zoho.yali.core.action.ActionContext;
import com.zoho.yali.core.action.web.WebAction;
import com.zoho.yali.core.menuitem.MenuItemUtil;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewManager;
import com.zoho.yali.core.view.model.VMWriterContext;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Optional;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class ExportTableAction implements WebAction {

    /**
     * Uses the fileName request parameter when present, otherwise the view name; with no fileName
     * and view orders this gives orders.
     */
    protected String getFileName(ViewContext viewCtx) {
        return Optional.ofNullable(viewCtx.viewParameters().getAsString("fileName")).orElse(viewCtx.viewName());
    }

    /**
     * Defaults to the static format value taken from the menu item, which may be null if the menu
     * item defines none.
     */
    protected String getFileExtension(ViewContext viewCtx) {
        return viewCtx.format();
    }

    protected void setResponseHeaders(ViewContext viewContext, HttpServletRequest request, HttpServletResponse response) {
        String fileName = new String(getFileName(viewContext).getBytes(StandardCharsets.UTF_8));
        // Line breaks would let a request parameter inject further response headers
        fileName = fileName.replaceAll("[\\r\\n]", "");
        String fileExtension = getFileExtension(viewContext);
        // With fileName orders and format csv this yields attachment; filename="orders.csv".
        response.setHeader("Content-Disposition", "attachment; filename=\"" + (fileName + "." + fileExtension).replaceAll("[\\\\\"]", "\\\\$0") + "\"");
    }

    protected abstract VMWriterContext getWriterContext(ViewContext viewContext);

    @Override
    public void execute(ActionContext actionContext, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
        String menuItemID = actionContext.getActionParameters().getAsString("menuItemID");
        List<ParametersConfig> parameters = MenuItemUtil.getMenuItemConfig(menuItemID).parameters();
        String mode = null;
        String format = null;
        // Only STATIC-scope parameters are read. If a name repeats, the last match wins, and a
        // name that never appears leaves mode or format null.
        for (ParametersConfig parameter : parameters) {
            if (parameter.scope() == ScopeConfig.STATIC) {
                if (parameter.name().equals("mode")) {
                    mode = parameter.value();
                }
                if (parameter.name().equals("format")) {
                    format = parameter.value();
                }
            }
        }
        ViewContext viewContext = ViewContext.builder()
                .viewName(actionContext.getActionParameters().getAsString("source"))
                .mode(mode)
                .format(format)
                .viewParameters(actionContext.getActionParameters())
                .build();
        // Stores the web app's root directory on disk and the request context path as transient
        // state, where the view writer can reach them.
        viewContext.setTransientState("abs-theme-dir-path", httpServletRequest.getServletContext().getRealPath(""));
        viewContext.setTransientState("context-dir-name", httpServletRequest.getContextPath());
        // Headers go first because writing to the output stream can commit the response, after
        // which header changes are ignored.
        setResponseHeaders(viewContext, httpServletRequest, httpServletResponse);
        ViewManager.write(viewContext, getWriterContext(viewContext), httpServletResponse.getOutputStream());
    }
}
