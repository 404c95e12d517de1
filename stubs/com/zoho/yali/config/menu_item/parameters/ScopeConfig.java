// Stand-in for the core's menu-item parameter scopes.
package com.zoho.yali.config.menu_item.parameters;

public enum ScopeConfig {
    STATIC, DYNAMIC
}
