// Stand-in for the core's menu-item configuration.
package com.zoho.yali.config.menu_item;

import java.util.List;

public record MenuItemConfig(List<ParametersConfig> parameters) {
}
