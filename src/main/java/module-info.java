/**
 * Declares the export-action module, which depends on the servlet API and the core action, view,
 * export, menu-item and config modules, and exports its action package.
 */
module com.zoho.yali.component.table.export.action {
    requires com.zoho.yali.core.action;
    requires com.zoho.yali.core.action.web;
    requires java.servlet;
    requires com.zoho.yali.core.view;
    requires com.zoho.yali.core.web;
    requires com.zoho.yali.core.export;
    requires com.zoho.yali.core.export.pdf;
    requires com.zoho.yali.core.export.xlsx;
    requires com.zoho.yali.core.menuitem;
    requires com.zoho.yali.config;
    exports com.zoho.yali.component.table.export.action;
}
