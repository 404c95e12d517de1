// Stand-in for the core's menu items: reads menu-items/<id>.csv rows scope,name,value.
package com.zoho.yali.core.menuitem;

import com.zoho.yali.config.menu_item.*;
import com.zoho.yali.config.menu_item.parameters.ScopeConfig;

import java.io.*;
import java.nio.file.*;

import org.apache.commons.csv.CSVFormat;

public final class MenuItemUtil {

    public static MenuItemConfig getMenuItemConfig(String menuItemID) throws IOException {
        try (Reader in = Files.newBufferedReader(Path.of("menu-items", menuItemID + ".csv"))) {
            return new MenuItemConfig(CSVFormat.DEFAULT.parse(in).stream()
                    .map(row -> new ParametersConfig(row.get(1), row.get(2), ScopeConfig.valueOf(row.get(0))))
                    .toList());
        }
    }
}
