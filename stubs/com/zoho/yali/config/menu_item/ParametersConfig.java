// Stand-in for the core's menu-item parameter.
package com.zoho.yali.config.menu_item;

import com.zoho.yali.config.menu_item.parameters.ScopeConfig;

public record ParametersConfig(String name, String value, ScopeConfig scope) {
}
